/*
 * Exposes the article title of an ArticleStickerModel as a readable and writable property object,
 * with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public final class ArticleTitleProperty extends MutablePropertyRef {

    public static final ArticleTitleProperty INSTANCE = new ArticleTitleProperty();

    public ArticleTitleProperty() {
        // The descriptor declares a no-argument getter returning String.
        super(ArticleStickerModel.class, "articleTitle", "getArticleTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArticleStickerModel) receiver).getArticleTitle();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ArticleStickerModel) receiver).setArticleTitle((String) value);
    }
}
