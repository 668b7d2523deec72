/*
 * Static accessors that look up the preview and sticker-preview services through ServiceLocator25
 * on each call; no instance is cached in this class.
 */
package app.ui;

import com.ss.ugc.android.editor.components.base.api.IPreviewService;
import com.ss.ugc.android.editor.components.base.api.IStickerPreviewService;

public final class PreviewServiceProvider {

    public static final int DEFAULT_VALUE = 0;

    @StrategyMarker
    public static IPreviewService getPreviewService() {
        return ServiceLocator25.get(IPreviewService.class);
    }

    public static IStickerPreviewService getStickerPreviewService() {
        return ServiceLocator25.get(IStickerPreviewService.class);
    }
}
