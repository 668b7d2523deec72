/*
 * MixSection subtype without its own members, reachable through the single INSTANCE.
 */
package app.ui;

public final class MixCardTypeThree extends MixSection {

    public static final MixCardTypeThree INSTANCE = new MixCardTypeThree();
}
