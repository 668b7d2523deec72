/*
 * Passes its TextStickerWrapper to TextStickerLogger2 and adds no behaviour of its own.
 */
package app.ui;

public final class EffectTrackOperation extends TextStickerLogger2 {
    public EffectTrackOperation(TextStickerWrapper trackManger) {
        super(trackManger);
    }
}
