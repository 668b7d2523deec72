/*
 * Handles a media permission result on the record screen of TakoRecordUIAssem. It reads full and
 * partial access once and posts a view task to the content view. If there is any access, it shows
 * the gallery panel, expands its bottom sheet and starts loading media. Otherwise it sets the
 * pending-permission flag and opens the permission page. It then stores the matching state and,
 * for GRANTED_AFTER_REQUEST with reporting on, sends the chosen click type with entry info from
 * the supervisor params.
 */
package app.ui;

import app.lambda.ViewAssemRunnable;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

/**
 * 权限结果处理器 - 根据相册权限结果更新拍摄页并上报
 */
public final class PermissionGrantedRecordHandler implements PermissionResultCallback {
    public final TakoRecordUIAssem recordUI;
    public final View rootView;
    public final FrameLayout layout;
    public final boolean reportEnabled;

    public PermissionGrantedRecordHandler(TakoRecordUIAssem recordUI, View rootView, FrameLayout layout, boolean reportEnabled) {
        this.recordUI = recordUI;
        this.rootView = rootView;
        this.layout = layout;
        this.reportEnabled = reportEnabled;
    }

    @Override
    public final void onResult(MenuActionTarget result) {
        // Access is read once and reused for the branch, the stored state and the report, so all
        // three agree within one call.
        boolean fullAccess = MediaPermissionChecker3.hasFullAccess();
        boolean partialAccess = MediaPermissionChecker3.hasUserSelectedOnlyAccess();

        // Posted before the branch, so it is scheduled whether or not any access was granted.
        HandlerHook.viewPost(this.recordUI.getContentView(), new ViewAssemRunnable(this.rootView, this.recordUI, 41));

        boolean allGranted;
        // Partial access counts as granted, so the permission page opens only when there is
        // neither kind of access.
        if (fullAccess || partialAccess) {
            allGranted = true;
        } else {
            allGranted = false;
        }
        if (allGranted) {
            View panelView = this.rootView.findViewById(R.id.psk);
            if (panelView != null) {
                // A missing panel view is skipped, and the sheet is still expanded and media still
                // loads.
                ViewVisibilityHelper.setVisibility(0, panelView);
            }

            BottomSheetBehavior<View> behavior = this.recordUI.getGalleryPanel().bottomSheetBehavior;
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED; this step is skipped when the gallery
                // panel has no behavior set.
                behavior.setState(3);
            }

            ((TakoPhotoChooseViewModel) this.recordUI.photoChooseVM.getValue()).startLoadingMedia(this.layout.getContext());
        } else {
            // Same fallback as PermissionDeniedRecordHandler: set the flag first, then launch the
            // permission page.
            this.recordUI.pendingGalleryPermission = true;
            HostActivity hostActivity = FragmentUtils2.getHostActivity(this.recordUI);
            PermissionPageLauncher.launch(hostActivity);
        }

        // 更新权限状态
        PermissionState2 permissionState;
        // Same precedence as the click type below: full access wins over partial access.
        if (fullAccess) {
            permissionState = PermissionState2.FULL_GRANTED;
        } else if (partialAccess) {
            permissionState = PermissionState2.PARTIAL_GRANTED;
        } else {
            permissionState = PermissionState2.DENIED;
        }

        ((TakoPhotoChooseViewModel) this.recordUI.photoChooseVM.getValue()).setPermissionState(permissionState);

        // Only a result from an actual request is reported; other results update the UI and state
        // silently.
        if (this.reportEnabled && result == MenuActionTarget.GRANTED_AFTER_REQUEST) {
            String clickType;
            if (fullAccess) {
                clickType = "click_full_access";
            } else if (partialAccess) {
                clickType = "click_limit_access";
            } else {
                clickType = "click_not_allow";
            }

            Pair[] pairs = new Pair[3];

            // Each key calls getSupervisorVM afresh, and a null object or value gives an empty
            // string for that key.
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

            if (value != null) {
                processId = value;
            }
            pairs[2] = new Pair<>("process_id", processId);


            // For example, with partial access and null supervisor params this reports
            // click_limit_access with enter_from="", enter_method="" and process_id="".
            Map params = MapUtilsKt.mapOfPairs(pairs);
            TikbotMobReporter.reportTakoDisclaimerResponse$default(
                    TikbotMobReporter.INSTANCE,
                    params,
                    clickType,
                    "photos_disclaimer_incamera",
                    8
            );
        }
    }
}
