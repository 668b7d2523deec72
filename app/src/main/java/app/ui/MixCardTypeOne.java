/*
 * MixSection subtype with no members of its own, exposed through one shared INSTANCE.
 */
package app.ui;

public final class MixCardTypeOne extends MixSection {

    public static final MixCardTypeOne INSTANCE = new MixCardTypeOne();
}
