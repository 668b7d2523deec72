/*
 * Stateless EffectState exposed through a single shared instance.
 */
package app.ui;

public final class NoneStickerType implements EffectState {
    public static final NoneStickerType instance = new NoneStickerType();
}
