/*
 * Lists the operations a collection video list exposes to its screen: page name, refresh, dialog
 * hiding, video taps, manage toggling and a per-video menu anchored on a view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CollectionVideoActions extends PageNameProvider {

    @Override
    String getPageName();
    void hideDialog();
    void onRefresh();
    void onVideoClicked(Aweme aweme);
    void setManageEnabled(boolean enabled);
    void showVideoMenu(View view, Aweme aweme);
}
