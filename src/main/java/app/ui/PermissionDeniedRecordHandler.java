/*
 * Handles a refused gallery permission on the record screen of TakoRecordUIAssem. It sets the
 * pending-permission flag and opens the permission page from the host activity. If reporting is on
 * and the refusal came from a click, it sends click_not_allow with entry info from the supervisor
 * params. Last of all, it marks the photo view model DENIED, after the launch and any report.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel;

import java.util.Map;

import kotlin.Pair;

/**
 * 权限拒绝记录处理器 - 处理拍摄页相册权限被拒绝后的逻辑
 */
public final class PermissionDeniedRecordHandler implements BooleanResultCallback4 {
    public final TakoRecordUIAssem recordUI;
    public final boolean reportEnabled;

    public PermissionDeniedRecordHandler(TakoRecordUIAssem recordUI, boolean reportEnabled) {
        this.recordUI = recordUI;
        this.reportEnabled = reportEnabled;
    }

    @Override
    public final void onPermissionResult(boolean clicked) {
        // Set before the permission page is launched, so the flag is already true when that launch
        // happens.
        this.recordUI.pendingGalleryPermission = true;
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.recordUI);
        PermissionPageLauncher.launch(hostActivity);

        if (this.reportEnabled && clicked) {
            Pair[] pairs = new Pair[3];

            // getSupervisorVM is called again for each of the three keys, and a null result at any
            // call gives an empty value for that key.
            TakoRecordMobParams mobParams = this.recordUI.getSupervisorVM();
            String processId = "";
            String value;
            if (mobParams != null) {
                value = mobParams.getEnterFrom();
            } else {
                value = null;
            }

            if (value == null) {
                value = "";
            }
            pairs[0] = new Pair<>("enter_from", value);

            mobParams = this.recordUI.getSupervisorVM();
            if (mobParams != null) {
                value = mobParams.getEnterMethod();
            } else {
                value = null;
            }

            if (value == null) {
                value = "";
            }
            pairs[1] = new Pair<>("enter_method", value);

            mobParams = this.recordUI.getSupervisorVM();
            if (mobParams != null) {
                value = mobParams.getProcessId();
            } else {
                value = null;
            }

            // processId starts empty and is replaced only by a non-null value, which gives the
            // same result as the explicit null checks above.
            if (value != null) {
                processId = value;
            }
            pairs[2] = new Pair<>("process_id", processId);

            // When the supervisor params are null the map holds enter_from="", enter_method="" and
            // process_id="".
            Map params = MapUtilsKt.mapOfPairs(pairs);
            // The page tag photos_disclaimer_incamera is passed here, whereas the gallery-view
            // handler passes null in this position.
            TikbotMobReporter.reportTakoDisclaimerResponse$default(
                    TikbotMobReporter.INSTANCE,
                    params,
                    "click_not_allow",
                    "photos_disclaimer_incamera",
                    8
            );
        }

        // 更新权限状态
        ((TakoPhotoChooseViewModel) this.recordUI.photoChooseVM.getValue())
                .setPermissionState(PermissionState2.DENIED);
    }
}
