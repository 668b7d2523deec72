/*
 * isEnabled unwraps a LazyValue over InteractStickerOrderSupplier, whose invoke returns a Boolean.
 */
package app.ui;

public final class InteractStickerOrderGate {
    public static final LazyValue lazyFlag =
        LazyFactory.create(new InteractStickerOrderSupplier());

    public static boolean isEnabled() {
        return ((Boolean) lazyFlag.getValue()).booleanValue();
    }
}
