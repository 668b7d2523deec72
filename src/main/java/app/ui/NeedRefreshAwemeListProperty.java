/*
 * A singleton property reference that reads needRefreshAwemeListEvent from ProfileState,
 * registering its name and getter signature with StatePropertyReference.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class NeedRefreshAwemeListProperty extends StatePropertyReference {
    public static final NeedRefreshAwemeListProperty INSTANCE = new NeedRefreshAwemeListProperty();

    public NeedRefreshAwemeListProperty() {
        super(ProfileState.class, "needRefreshAwemeListEvent", "getNeedRefreshAwemeListEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instanceObj) {
        // The cast requires a ProfileState receiver; any other type throws ClassCastException.
        return ((ProfileState) instanceObj).getNeedRefreshAwemeListEvent();
    }
}
