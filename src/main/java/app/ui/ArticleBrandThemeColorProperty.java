/*
 * Exposes the brand theme color of an ArticleStickerModel as a readable and writable property
 * object, with get and set delegating to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

public final class ArticleBrandThemeColorProperty extends MutablePropertyRef {

    public static final ArticleBrandThemeColorProperty INSTANCE = new ArticleBrandThemeColorProperty();

    public ArticleBrandThemeColorProperty() {
        // The descriptor declares the getter as returning String, so the color is held as text
        // rather than as a number.
        super(ArticleStickerModel.class, "brandThemeColor", "getBrandThemeColor()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArticleStickerModel) receiver).getBrandThemeColor();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ArticleStickerModel) receiver).setBrandThemeColor((String) value);
    }
}
