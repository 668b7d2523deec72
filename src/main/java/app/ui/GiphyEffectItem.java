/*
 * Adapts a ProviderEffect to the sticker item contract. The id comes from the effect and the tag
 * is a fixed string.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

public final class GiphyEffectItem extends StickerPreviewDownloadCallback {
    public final ProviderEffect effect;
    public GiphyEffectItem(ProviderEffect effect) {
        this.effect = effect;
    }

    @Override
    public final String getEffectId() {
        return this.effect.getId();
    }

    @Override
    public final String getStickerName() {
        // Returns the sticker URL, or an empty string when the sticker info or its URL is missing,
        // so the result is never null.
        ProviderEffect.StickerBean sticker_info = this.effect.getSticker_info();
        String url = null;
        if (sticker_info != null) {
            url = sticker_info.getUrl();
        }
        return url != null ? url : "";
    }

    @Override
    public final String getStickerTag() {
        return "giphy";
    }
}
