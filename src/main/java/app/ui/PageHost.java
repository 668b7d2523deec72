package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * Page contract that also exposes a lifecycle owner, presenter state, config and presenter
 * binding.
 */
public interface PageHost extends PageContract {
    LifecycleOwner getLifecycleOwner();
    ListConfig3 getPresenterState();
    UserCardConfig getConfig();
    void bindPresenter(UserCardPage presenter);
}
