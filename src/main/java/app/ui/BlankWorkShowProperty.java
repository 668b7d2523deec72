/*
 * Singleton property accessor that reads isBlankWorkShow from a ProfileState; get casts its
 * argument, so an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class BlankWorkShowProperty extends _18oh {
    public static final BlankWorkShowProperty instance = new BlankWorkShowProperty();

    @Override
    public final Object get(Object obj) {
        return ((ProfileState) obj).isBlankWorkShow();
    }

    public BlankWorkShowProperty() {
        super(ProfileState.class, "isBlankWorkShow", "isBlankWorkShow()Ljava/lang/Boolean;", 0);
    }
}
