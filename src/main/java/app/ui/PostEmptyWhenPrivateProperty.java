/*
 * Shared property reference to ProfileState's isPostAwemeEmptyWhenPrivateShow, so that Boolean can
 * be read from a state object passed as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class PostEmptyWhenPrivateProperty extends PropertyReference {
    public static final PostEmptyWhenPrivateProperty INSTANCE = new PostEmptyWhenPrivateProperty();

    public PostEmptyWhenPrivateProperty() {
        super(ProfileState.class, "isPostAwemeEmptyWhenPrivateShow", "isPostAwemeEmptyWhenPrivateShow()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument is cast to ProfileState, so any other type fails with ClassCastException.
        return ((ProfileState) obj).isPostAwemeEmptyWhenPrivateShow();
    }
}
