/*
 * Creates the nickname-editing fragment with a new argument Bundle holding current_nickname,
 * merged through ViewUtils5.mergeBundle with the caller's bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment;

public final class NicknameEditFragmentFactory {
    public static ProfileEditNicknameFragment newInstance(Bundle bundle, String str) {
        ProfileEditNicknameFragment profileEditNicknameFragment = new ProfileEditNicknameFragment();
        Bundle bundle2 = new Bundle();
        ViewUtils5.putString("current_nickname", str, bundle2);
        ViewUtils5.mergeBundle(bundle2, bundle);
        profileEditNicknameFragment.setArguments(bundle2);
        return profileEditNicknameFragment;
    }
}
