/*
 * Dialog cancel handler. When it was built with a non-empty message, it fetches the notice
 * listener from InboxSettings. If that listener agrees to show for AccountSwitchSource.ONE, it
 * shows it on the activity hosting the profile info protocol's fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public final class InfoNicknameCancelListener implements DialogInterface.OnCancelListener {
    public final String message;
    public final ProfileInfoNicknameProtocol protocol;

    public InfoNicknameCancelListener(String str, ProfileInfoNicknameProtocol profileInfoNicknameProtocol) {
        this.message = str;
        this.protocol = profileInfoNicknameProtocol;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A null or empty message means cancelling triggers nothing.
        if (TextUtils.isEmpty(this.message)) {
            return;
        }
        AccountEventCallback noticeListener = InboxSettings.INSTANCE.getNoticeListener();
        Fragment fragment = protocol.fragment;
        // Without a fragment or an attached activity there is nowhere to show the notice, so
        // nothing happens.
        if (fragment != null) {
            HostActivity activity = fragment.getActivity();
            if (activity != null) {
                AccountSwitchSource source = AccountSwitchSource.ONE;
                if (noticeListener.shouldShow(source)) {
                    noticeListener.show(activity, source);
                }
            }
        }
    }
}
