/*
 * View contract for one profile tab, an MvpView over LoadingState18, through which a presenter can
 * refresh the tab, render a user normally or silently, show an error and update status.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface ProfileTabView extends MvpView<LoadingState18> {

    @Override
    String getTabKey();

    void refresh();

    void renderUser(User user, LoadMode5 loadMode, boolean flag);

    void renderUserSilently(User user, LoadMode5 loadMode, boolean flag);

    void showError(boolean flag, BioSource bioSource, String text, boolean extraFlag);

    void updateStatus(int status, LoadMode5 loadMode);
}
