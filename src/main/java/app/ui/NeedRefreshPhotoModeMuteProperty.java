/*
 * A singleton property reference that reads needRefreshPhotoModeAwemeMuteEvent from ProfileState,
 * giving StatePropertyReference the owner class, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class NeedRefreshPhotoModeMuteProperty extends StatePropertyReference {
    public static final NeedRefreshPhotoModeMuteProperty INSTANCE = new NeedRefreshPhotoModeMuteProperty();

    public NeedRefreshPhotoModeMuteProperty() {
        super(ProfileState.class, "needRefreshPhotoModeAwemeMuteEvent", "getNeedRefreshPhotoModeAwemeMuteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instanceObj) {
        // The cast requires a ProfileState receiver; any other type throws ClassCastException.
        return ((ProfileState) instanceObj).getNeedRefreshPhotoModeAwemeMuteEvent();
    }
}
