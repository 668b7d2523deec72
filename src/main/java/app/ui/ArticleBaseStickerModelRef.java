/*
 * Property reference that reads baseStickerModel from an ArticleStickerModel. Callers share it
 * through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

// ArticleStickerModel.getBaseStickerModel property reference
public final class ArticleBaseStickerModelRef extends PropertyReference3 {
    public static final ArticleBaseStickerModelRef INSTANCE = new ArticleBaseStickerModelRef();

    public ArticleBaseStickerModelRef() {
        // The name and getter signature describe the property for reflection. The flag passed is
        // 0.
        super(ArticleStickerModel.class, "baseStickerModel",
                "getBaseStickerModel()Lcom/ss/android/ugc/aweme/tools/sticker/core/BaseStickerModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the argument, so any object that is not an ArticleStickerModel throws
        // ClassCastException.
        return ((ArticleStickerModel) obj).getBaseStickerModel();
    }
}
