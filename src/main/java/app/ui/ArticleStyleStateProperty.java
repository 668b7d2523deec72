/*
 * Exposes the style state of an ArticleStickerModel as a readable and writable property object,
 * with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public final class ArticleStyleStateProperty extends MutablePropertyRef {

    public static final ArticleStyleStateProperty INSTANCE = new ArticleStyleStateProperty();

    public ArticleStyleStateProperty() {
        // The descriptor declares the getter as returning the nested
        // ArticleStickerModel.StyleModel type, which set also casts its value to.
        super(ArticleStickerModel.class, "styleState", "getStyleState()Lcom/ss/android/ugc/aweme/tools/sticker/core/article/ArticleStickerModel$StyleModel;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArticleStickerModel) receiver).getStyleState();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ArticleStickerModel) receiver).setStyleState((ArticleStickerModel.StyleModel) value);
    }
}
