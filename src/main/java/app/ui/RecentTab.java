/*
 * Defines the recent tab of the music panel, with its tab key, title resource and empty enter
 * method. When no account is logged in, it shows a login prompt before the tab can be used.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class RecentTab extends MusicTabBase {
    @Override
    public final MusicTab getTabKey() {
        return MusicTab.TAB_RECENT;
    }

    @Override
    public final int getTitleRes() {
        return R.string.qut;
    }

    @Override
    public final void onTabSelected() {
    }

    @Override
    public final String getEnterMethod() {
        return "";
    }

    @Override
    public final boolean handleLoginGate() {
        // Shows the login dialog and returns true so the caller stops. getParams may be null, and
        // then a null scene config is passed.
        if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
            MusicPanelConfig2 musicPanelInitParams = getParams();
            LoginDialogHelper.showLogin(musicPanelInitParams != null ? musicPanelInitParams.sceneConfig : null, "video_edit_page", "edit_page_recent", null, null);
            return true;
        }
        return false;
    }
}
