/*
 * The success consumer for an article sticker config update. Inside one trace section it casts the
 * object to ArticleStickerConfigResponse and saves it in ArticleStickerStorage's config store. It
 * then builds a CallbackWrapper from the response and 49.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

public final class ArticleStickerConfigUpdateConsumer<T> implements Consumer2 {
    public final static ArticleStickerConfigUpdateConsumer INSTANCE = new ArticleStickerConfigUpdateConsumer();

    @Override
    public final void accept(Object object) {
        TraceSection.begin("ArticleStickerStorage@913a.updateConfig$5");
        ArticleStickerConfigResponse response = (ArticleStickerConfigResponse) object;
        ArticleStickerStorage.configStore.saveConfig(response);
        new CallbackWrapper(response, 49);
        TraceSection.end("ArticleStickerStorage@913a.updateConfig$5");
    }
}
