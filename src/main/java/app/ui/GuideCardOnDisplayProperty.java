/*
 * Singleton property accessor that returns a ProfileState's guideCardOnDisplay Boolean; get casts
 * its argument, so an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class GuideCardOnDisplayProperty extends _18oh {
    public static final GuideCardOnDisplayProperty instance = new GuideCardOnDisplayProperty();

    @Override
    public final Object get(Object obj) {
        return ((ProfileState) obj).getGuideCardOnDisplay();
    }

    public GuideCardOnDisplayProperty() {
        super(ProfileState.class, "guideCardOnDisplay", "getGuideCardOnDisplay()Ljava/lang/Boolean;", 0);
    }
}
