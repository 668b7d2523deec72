/*
 * Runnable that shows an e-commerce anchor tooltip on a view. It looks up IECommerceAnchorService
 * through ServiceManager and passes along the stored position, arrow flag and edit flag. run wraps
 * the work in a trace section and swallows throwables that ExceptionFilter says to ignore.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ECommerceTooltipRunnable implements Runnable {
    public final View anchorView;
    public final Activity activity;
    public final boolean showArrow;
    public final boolean isFromEdit;
    public final PopupPosition4 position;

    public ECommerceTooltipRunnable(Activity activity, View anchorView, PopupPosition4 position, boolean showArrow, boolean isFromEdit) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.showArrow = showArrow;
        this.isFromEdit = isFromEdit;
        this.position = position;
    }

    /** Shows the e-commerce tooltip only while the anchor is attached and the activity is still alive. */
    public final void showTooltip() {
        // Besides the view and activity checks, the tooltip is also skipped whenever the offline
        // useless-popup check is enabled.
        if (OfflineUselessPopupChecker.isOfflineUselessPopupEnabled() || !anchorView.isAttachedToWindow() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        IECommerceAnchorService eCommerceService = ServiceManager.get().getService(IECommerceAnchorService.class);
        eCommerceService.showTooltip(activity, anchorView, position, showArrow, isFromEdit);
    }

    @Override
    public final void run() {
        TraceLogger.begin("EditToolbarHelperKt@3637.showECommerceStickerMessageToolTip$1");
        try {
            showTooltip();
        } catch (Throwable th) {
            // Filtered throwables are dropped so a failed tooltip does not propagate out of run;
            // any other throwable is rethrown.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditToolbarHelperKt@3637.showECommerceStickerMessageToolTip$1");
    }
}
