/*
 * Maps a wrapped config response to an observable stream. A response whose status code is zero is
 * emitted again as it is. Otherwise the config is fetched from the server API, and each fetched
 * item passes through a shared consumer before it reaches subscribers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

public final class ArticleStickerConfigMapper<T, R> implements ResultMapper4 {

    public static final ArticleStickerConfigMapper INSTANCE = new ArticleStickerConfigMapper();

    @Override
    public final Object apply(Object t) {
        ArticleStickerConfigResponse response = (ArticleStickerConfigResponse) ((ValueWrapper2) t).value;
        // The status code must be non-null and zero; a null response or any other code falls
        // through to a network fetch.
        if ((response != null) && (response.statusCode != null) && (response.statusCode == 0)) {
            Observable4 it = Observable4.just(response);
            return it;
        } else {
            ArticleStickerStorage.INSTANCE.getClass();
            ArticleServerApi api = (ArticleServerApi) ArticleStickerStorage.serverApiLazy.getValue();
            if (api != null) {
                Observable4 response2 = api.fetchConfig();
                if (response2 != null) {
                    Observable4 doOnNext = response2.doOnNext(ArticleStickerConfigConsumer.instance);
                    return doOnNext;
                }
            }
            // Reached when either the API or its fetch observable is null, so the stream fails
            // instead of returning null.
            throw new IllegalStateException("server api is null");
        }
    }

}
