/*
 * A singleton property reference that reads csiBanner from ProfileState, handing its name and
 * getter signature to StatePropertyReference.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

public final class CsiBannerProperty extends StatePropertyReference {
    public static final CsiBannerProperty INSTANCE = new CsiBannerProperty();

    public CsiBannerProperty() {
        super(ProfileState.class, "csiBanner", "getCsiBanner()Lcom/ss/android/ugc/aweme/search/csi/profile/model/SearchCSIBannerItemModel;", 0);
    }

    @Override
    public final Object get(Object instanceObj) {
        // Casts the receiver, so an argument that is not ProfileState throws ClassCastException.
        return ((ProfileState) instanceObj).getCsiBanner();
    }
}
