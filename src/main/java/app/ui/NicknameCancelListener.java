/*
 * Cancel handler used with the navbar nickname protocol. A non-empty message makes it ask
 * InboxSettings' notice listener whether to show for AccountSwitchSource.ONE. If the listener
 * agrees, it shows on the activity of that protocol's fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;

public final class NicknameCancelListener implements DialogInterface.OnCancelListener {
    public final String message;
    public final ProfileNavbarNickNameProtocol protocol;

    public NicknameCancelListener(String str, ProfileNavbarNickNameProtocol profileNavbarNickNameProtocol) {
        this.message = str;
        this.protocol = profileNavbarNickNameProtocol;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Null or empty message: the cancel has no follow-up.
        if (TextUtils.isEmpty(this.message)) {
            return;
        }
        AccountEventCallback noticeListener = InboxSettings.INSTANCE.getNoticeListener();
        Fragment fragment = this.protocol.fragment;
        // The notice needs a live host, so a missing fragment or detached activity ends the
        // handler quietly.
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
