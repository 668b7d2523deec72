/*
 * Permission-denied callback that stores the pending gallery request on the menu window and then
 * shows the camera-denied dialog. The boolean result is ignored, so every call stores the request
 * and shows the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

/**
 * 权限拒绝回调 - 暂存请求并显示权限拒绝弹窗
 */
public final class MenuDismissCallback implements BooleanResultCallback4 {

    public final TakoMenuWindowAssem menuWindow;
    public final View anchorView;
    public final boolean multiSelect;

    public MenuDismissCallback(TakoMenuWindowAssem takoMenuWindowAssem, View v, boolean z) {
        menuWindow = takoMenuWindowAssem;
        anchorView = v;
        multiSelect = z;
    }

    @Override
    public final void onPermissionResult(boolean z) {
        TakoMenuWindowAssem takoMenuWindowAssem;

        takoMenuWindowAssem = menuWindow;

        // All three pending fields are written before the dialog is shown, so the request, anchor
        // and multi-select choice are already stored when it appears.
        takoMenuWindowAssem.permissionPending = true;

        takoMenuWindowAssem.pendingAnchorView = anchorView;

        takoMenuWindowAssem.pendingMultiSelect = multiSelect;

        Context context = takoMenuWindowAssem.getContext();
        PermissionHelper3.showCameraDeniedDialog(context);
    }
}
