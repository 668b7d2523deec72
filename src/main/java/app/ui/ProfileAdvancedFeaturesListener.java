/*
 * A callback contract that extends ImageListAware with binding of the profile advanced-features
 * cell.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.editprofile.powerlist.ProfileAdvancedFeaturesCell;

public interface ProfileAdvancedFeaturesListener extends ImageListAware {
    void bindAdvancedFeaturesCell(ProfileAdvancedFeaturesCell cell);
}
