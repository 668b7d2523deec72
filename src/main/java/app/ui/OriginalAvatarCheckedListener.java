/*
 * Handles the original-avatar checkbox being checked on the profile edit screen. It enables the
 * original avatar view, disables the social view and the checkbox held as socialCheckBox, and
 * records avatar type 0 on the fragment. When 0 differs from the fragment's current type and both
 * the controller and the requester exist, it sets a pending update struct, submits a request and
 * logs the switch. It then unchecks and re-enables the checkbox held as originalCheckBox and
 * clears the fragment's switching flag.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;
import com.ss.android.ugc.ur.socialavatar.UpdateSocialAvatarStruct;

public final class OriginalAvatarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AvatarComponentView socialAvatarView;
    public final TuxCheckBox originalCheckBox;
    public final MusProfileEditFragment editFragment;
    public final TuxCheckBox socialCheckBox;
    public final AvatarComponentView originalAvatarView;

    public OriginalAvatarCheckedListener(TuxCheckBox tuxCheckBox, AvatarComponentView avatarComponentView, AvatarComponentView avatarComponentView2, MusProfileEditFragment musProfileEditFragment, TuxCheckBox tuxCheckBox2) {
        this.socialCheckBox = tuxCheckBox;
        this.originalAvatarView = avatarComponentView;
        this.socialAvatarView = avatarComponentView2;
        this.editFragment = musProfileEditFragment;
        this.originalCheckBox = tuxCheckBox2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a check event acts; an uncheck leaves every view and the fragment untouched.
        if (z) {
            this.socialCheckBox.setEnabled(false);
            this.originalAvatarView.setEnabled(true);
            this.socialAvatarView.setEnabled(false);
            this.editFragment.updateAvatarSelection(0);
            // Type 0 is stored before the comparison below, so that comparison sees the new
            // choice.
            this.editFragment.socialAvatarType = 0;
            int i = LogUtils.level;
            // The message is built but its result is discarded.
            StringBuilderPool.release(StringBuilderPool.obtain().append("originalAvatarCheckbox setOnCheckedChangeListener, newSocialAvatarType is ").append(this.editFragment.socialAvatarType).append(", currentSocialAvatarType is ").append(this.editFragment.currentSocialAvatarType));
            MusProfileEditFragment musProfileEditFragment2 = this.editFragment;
            // Example: with socialAvatarType 0 and currentSocialAvatarType 0, nothing is sent. A
            // null controller or requester also skips the request and its log.
            if (musProfileEditFragment2.socialAvatarType != musProfileEditFragment2.currentSocialAvatarType && musProfileEditFragment2.getSocialAvatarController() != null && this.editFragment.getSocialAvatarRequester() != null) {
                // pendingStruct is set before createRequest is called on the same controller. Only
                // the type is filled; the other six fields are null.
                this.editFragment.getSocialAvatarController().pendingStruct = new UpdateSocialAvatarStruct(Integer.valueOf(this.editFragment.socialAvatarType), null, null, null, null, null, null);
                this.editFragment.getSocialAvatarRequester().submitRequest(this.editFragment.getSocialAvatarController().createRequest());
                // Passes false as the second flag, where the social-avatar listener passes true
                // for the same event name.
                AnalyticsLogger.logUpdateProfilePhotoStatus("edit_profile_switch_head", false, false);
            }
            // originalCheckBox is the last constructor argument; it is unchecked and re-enabled
            // whether or not a request was sent.
            this.originalCheckBox.setChecked(false);
            this.originalCheckBox.setEnabled(true);
            // The switching flag is cleared on every check event, after all the view changes
            // above.
            this.editFragment.isSwitchingAvatar = false;
        }
    }
}
