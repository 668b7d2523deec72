/*
 * Lays out the on-this-day sticker for an edit model. It acts only when the creative model comes
 * from on-this-day and its data passes validation. It then resolves a canvas sizer for the model,
 * applies the canvas size and passes the resulting layout width and height to the sticker layout
 * helper.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import app.ui.canvas.AnalyticsHolder;

public final class PublishTracker {

    public static final void applyOnThisDayLayout(VideoPublishEditModel model) {
        CreativeModel creativeModel = model.creativeModel;
        if (creativeModel.onThisDayData.isFromOnThisDay() && OnThisDayUtils2.isValidOnThisDay(creativeModel.onThisDayData)) {
            AnalyticsHolder holder = AnalyticsHolder.INSTANCE;
            // -1 marks the navigation bar height as not yet measured, so the measurement runs once
            // and later calls reuse the stored value.
            if (holder.getNavigationBarHeight() == -1) {
                // ScreenUtils.getNavigationBarHeight is lancet-hooked
                holder.setNavigationBarHeight(ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(AppContextHolder7.getAppContext()));
            }
            VideoCanvasSizer canvasLayoutApi = CanvasSizeResolver.resolve(model);
            // The canvas size is applied first; the display width and canvas height read next come
            // from the same sizer after this call.
            canvasLayoutApi.applyCanvasSize(true, true);
            FrameLayout.LayoutParams layoutParams = holder.createLayoutParams(canvasLayoutApi.getDisplayWidth(), canvasLayoutApi.getCanvasHeight());
            OnThisDayUtils onThisDayUtils = TextStickerState2.dateFormatter;
            int width = layoutParams.width;
            int height = layoutParams.height;
            onThisDayUtils.getClass();
            OnThisDayUtils.applyStickerLayout(creativeModel, width, height);
        }
    }

}
