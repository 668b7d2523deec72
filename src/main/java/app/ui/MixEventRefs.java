/*
 * Static holder that exposes the CardCache and GlobalMixEventCenter singletons, captured when this
 * class initializes.
 */
package app.ui;

public final class MixEventRefs {
    public static final CardCache mixEventCenter;
    public static final GlobalMixEventCenter globalEventCenter;

    static {
        mixEventCenter = CardCache.INSTANCE;
        globalEventCenter = GlobalMixEventCenter.INSTANCE;
    }
}
