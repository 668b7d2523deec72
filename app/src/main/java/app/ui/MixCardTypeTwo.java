/*
 * MixSection subtype declaring nothing beyond one shared INSTANCE field.
 */
package app.ui;

public final class MixCardTypeTwo extends MixSection {

    public static final MixCardTypeTwo INSTANCE = new MixCardTypeTwo();
}
