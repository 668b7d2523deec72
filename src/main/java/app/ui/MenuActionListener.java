/*
 * Permission-granted callback that opens the gallery panel on the menu window, using the anchor
 * view and multi-select flag captured at construction. The result object passed to onResult is
 * ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;

/**
 * 权限授予回调 - 打开相册
 */
public final class MenuActionListener implements PermissionResultCallback {

    public final TakoMenuWindowAssem menuWindow;
    public final View anchorView;
    public final boolean multiSelect;

    public MenuActionListener(TakoMenuWindowAssem takoMenuWindowAssem, View v, boolean z) {
        menuWindow = takoMenuWindowAssem;
        anchorView = v;
        multiSelect = z;
    }

    @Override
    public final void onResult(MenuActionTarget result) {
        menuWindow.showGalleryPanel(anchorView, multiSelect);
    }
}
