/*
 * Declares the callbacks fired when a text sticker effect is selected, removed or updated.
 */
package app.ui;

public interface EffectCallback5 {
    void onEffectSelected(String effectName, TextStickerItem itemParams);

    void onEffectRemoved(String effectName);

    void onEffectUpdated(TextStickerItem itemParams);
}
