/*
 * Handles a refused media permission in TakoMediaChooseView. It always marks the photo view model
 * DENIED. When reporting is enabled and the refusal came from a click, it also sends a
 * click_not_allow disclaimer event with the stored params.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView;

import java.util.Map;

/**
 * 权限拒绝处理器 - 权限被拒绝时更新状态并上报
 */
public final class PermissionDeniedHandler implements BooleanResultCallback4 {
    public final TakoMediaChooseView chooseView;
    public final boolean reportEnabled;
    public final Map<String, String> reportParams;

    public PermissionDeniedHandler(TakoMediaChooseView chooseView, boolean reportEnabled, Map<String, String> reportParams) {
        this.chooseView = chooseView;
        this.reportEnabled = reportEnabled;
        this.reportParams = reportParams;
    }

    @Override
    public final void onPermissionResult(boolean clicked) {
        // The state update runs first and does not depend on the report flags.
        this.chooseView.getPhotoChooseViewModel().setPermissionState(PermissionState2.DENIED);
        // Both flags must be true, so a refusal that did not come from a click updates the state
        // without reporting.
        if (this.reportEnabled && clicked) {
            TikbotMobReporter.reportTakoDisclaimerResponse$default(
                    TikbotMobReporter.INSTANCE,
                    this.reportParams,
                    "click_not_allow",
                    (String) null,
                    12
            );
        }
    }
}
