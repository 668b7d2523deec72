package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.IArticleStickerComponentService;

/**
 * Holder for the article sticker component service.
 */
public final class ArticleStickerServiceHolder {

    /**
     * Shared instance with no state of its own; the service lives in the static SERVICE field.
     */
    public static final ArticleStickerServiceHolder INSTANCE = new ArticleStickerServiceHolder();

    /**
     * Lazily created article sticker component service.
     */
    public static final LazyValue<IArticleStickerComponentService> SERVICE =
        LazyFactory2.lazy(new ArticleStickerServiceProvider());
}
