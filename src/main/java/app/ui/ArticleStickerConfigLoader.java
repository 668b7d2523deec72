/*
 * Reads the article sticker config setting and returns it, falling back to DEFAULT_CONFIG when the
 * read throws or yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig;

import kotlin.jvm.functions.Function0;

public final class ArticleStickerConfigLoader extends Lambda implements Function0 {
    public ArticleStickerConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            // DEFAULT_CONFIG is also passed to getValue as its fallback argument.
            result = (ArticleStickerSettingsConfig.Config) SettingsManager.getInstance().getValue("ogc_article_sticker_config", ArticleStickerSettingsConfig.Config.class, ArticleStickerSettingsConfig.DEFAULT_CONFIG);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // A thrown error is kept as a ResultFailure and not rethrown, so the check on return
            // can replace it with the default.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A failure or a null read both yield DEFAULT_CONFIG.
        return Result2.isFailure_impl(result) || result == null ? ArticleStickerSettingsConfig.DEFAULT_CONFIG : result;
    }
}
