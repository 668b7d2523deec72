/*
 * A callback contract that extends ImageListAware with binding of the profile social-link cell.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell;

public interface ProfileSocialLinkListener extends ImageListAware {
    void bindSocialLinkCell(ProfileEditSocialLinkCell cell);
}
