/*
 * Lifecycle listener for a Spark popup whose only working callback is onViewCreated. That callback
 * rounds the popup's clip layout and anchors its content view to the bottom end. When the pad
 * panel setting is on, it also gives the content a fixed pad size. Every other callback is empty,
 * and each of the three boolean hooks returns false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.livesetting.watchlive.LivePadPanelContainerAdapterSetting;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Popup lifecycle callbacks for privilege spark container.
 */
public final class PrivilegePopupListener implements PopupLifecycleListener3 {
    @Override public final void onBackgroundChanged() {}
    @Override public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {}
    @Override public final void onDestroy() {}
    @Override public final void onHeightChanged(SparkPopup sparkPopup, int i) {}
    @Override public final void onHide() {}
    @Override public final void onLoadFailed() {}
    @Override public final void onPause() {}
    @Override public final void onPopupAttached(SparkPopup sparkPopup) {}
    @Override public final void onPopupClosing(SparkPopup sparkPopup) {}
    @Override public final void onPopupLoaded(SparkPopup sparkPopup) {}
    @Override public final void onPopupReady(SparkPopup sparkPopup) {}
    @Override public final void onPopupUpdate(SparkPopup sparkPopup) {}
    @Override public final void onRelease() {}
    @Override public final void onResume() {}
    @Override public final void onStart() {}
    @Override public final void onShow() {}
    @Override public final void onViewCreated(SparkPopup sparkPopup, View view) {
        // Clip corners are set to 8dp converted to pixels; a missing clip layout is skipped.
        RadiusClipLayout radiusLayout = (RadiusClipLayout) view.findViewById(R.id.qtq);
        if (radiusLayout != null) {
            radiusLayout.setRadius((int) ResourceUtils4.dpToPx(8.0f));
        }
        View contentView = view.findViewById(R.id.qtl);
        ViewGroup.LayoutParams params = null;
        // Layout params are read only when the content view is a ViewGroup, so for any other view
        // type params stays null and no gravity is set below.
        if ((contentView instanceof ViewGroup) && contentView != null) {
            params = contentView.getLayoutParams();
        }
        // 8388693 = Gravity.BOTTOM | Gravity.END
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = 8388693;
        } else if (params instanceof CoordinatorLayoutParams) {
            ((CoordinatorLayoutParams) params).gravity = 8388693;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = 8388693;
        }
        if (contentView != null) {
            // Re-layout is requested so the changed gravity takes effect; it runs whenever the
            // view exists, even if no gravity was set.
            contentView.requestLayout();
        }
        // The pad branch looks the same view up again and overwrites its size: 375dp wide and as
        // tall as PadPanelSparkHelper reports, both converted from dp to pixels before layout is
        // requested.
        if (LivePadPanelContainerAdapterSetting.INSTANCE.getValue()) {
            View padContentView = view.findViewById(R.id.qtl);
            if (padContentView != null) {
                padContentView.getLayoutParams().width = (int) ResourceUtils4.dpToPx(375.0f);
                padContentView.getLayoutParams().height = (int) ResourceUtils4.dpToPx(PadPanelSparkHelper.getPanelHeight());
                padContentView.requestLayout();
            }
        }
    }
    @Override public final void onOffsetChanged(SparkPopup sparkPopup, float f) {}
    @Override public final void onEnterAnimationEnd() {}
    @Override public final void onFocusGained() {}
    @Override public final void onFocusLost() {}
    @Override public final void onReady() {}
    @Override public final void onSchemaParsed(SparkPopup sparkPopup) {}
    @Override public final void onViewAttachedToWindow() {}
    @Override public final void onViewDetachedFromWindow() {}
    /**
     * Each boolean hook here answers false whatever popup or context is passed.
     */
    @Override public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) { return false; }
    @Override public final void onLockStateChanged(SparkPopup sparkPopup, boolean z) {}
    @Override public final boolean shouldInterceptBack(SparkPopup sparkPopup) { return false; }
    @Override public final boolean shouldDismiss(SparkPopup sparkPopup) { return false; }
}
