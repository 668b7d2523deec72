/*
 * Article sticker factory: createRenderer builds an ArticleStickerView from the config's sticker
 * context and the config itself, and createModel wraps a fixed BaseStickerModel of type ARTICLE in
 * an ArticleStickerModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

/**
 * ArticleStickerFactory.java
 * 文章贴纸工厂实现
 *
 * 职责：
 * 1. 创建文章贴纸视图
 * 2. 构建文章贴纸模型
 */
public final class ArticleStickerFactory extends StickerModelFactoryBase {

    @Override
    public final StickerRenderer<?> createRenderer() {
        // 返回文章贴纸View
        return new ArticleStickerView(getFactoryConfig().stickerContext, getFactoryConfig());
    }

    /**
     * The incoming struct is not read; every call returns a new model with the same fixed base
     * values and all article fields null.
     */
    @Override
    public final StickerModel createModel(InteractStickerStruct interactStickerStruct) {
        // 返回文章贴纸Model
        return new ArticleStickerModel(new BaseStickerModel(114, 0, StickerType4.ARTICLE, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -6, 15, null), null, null, null, null, null, null, null, null, null);
    }
}
