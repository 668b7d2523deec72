/*
 * A singleton property reference that reads guideCreateVideoWithEffectModel from ProfileState; the
 * superclass receives the owner class, property name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class GuideCreateVideoProperty extends StatePropertyReference {
    public static final GuideCreateVideoProperty INSTANCE = new GuideCreateVideoProperty();

    public GuideCreateVideoProperty() {
        super(ProfileState.class, "guideCreateVideoWithEffectModel", "getGuideCreateVideoWithEffectModel()Lcom/ss/android/ugc/profile/business/ur/creative/GuideCreateVideoWithEffectModel;", 0);
    }

    @Override
    public final Object get(Object instanceObj) {
        // The argument must be a ProfileState, otherwise the cast throws ClassCastException.
        return ((ProfileState) instanceObj).getGuideCreateVideoWithEffectModel();
    }
}
