/*
 * Exposes the brand icon URL of an ArticleStickerModel as a readable and writable property object,
 * with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public final class ArticleBrandIconUrlProperty extends MutablePropertyRef {

    public static final ArticleBrandIconUrlProperty INSTANCE = new ArticleBrandIconUrlProperty();

    public ArticleBrandIconUrlProperty() {
        // The last string is the JVM descriptor of a no-argument getter returning String.
        super(ArticleStickerModel.class, "brandIconUrl", "getBrandIconUrl()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArticleStickerModel) receiver).getBrandIconUrl();
    }

    /**
     * The value is cast to String, so a non-String value throws ClassCastException, while null
     * passes the cast.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((ArticleStickerModel) receiver).setBrandIconUrl((String) value);
    }
}
