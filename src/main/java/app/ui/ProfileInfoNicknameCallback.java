/*
 * Chooses what the profile info screen does after a nickname verification response. An empty
 * response opens the edit-nickname dialog. A certifying or certified-again response shows toast
 * r9h. A certified response opens the editor, unless MtCertChecker requires confirmation, in which
 * case a dialog offers verification. An updating response shows toast r9i. Every dialog and toast
 * needs the protocol's fragment and its activity, and is silently skipped when either is null.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.verification.VerificationResponse;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileInfoNicknameCallback extends VerificationCallback {
    /**
     * User forwarded to the edit dialog or to the verify button's listener.
     */
    public final User user;
    public final ProfileInfoNicknameProtocol protocol;

    public ProfileInfoNicknameCallback(User user, ProfileInfoNicknameProtocol profileInfoNicknameProtocol) {
        this.protocol = profileInfoNicknameProtocol;
        this.user = user;
    }

    /**
     * No work before the request; all handling is in onResponse.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResponse(VerificationResponse verificationResponse) {
        // Empty response: nothing stands in the way, so editing starts at once.
        if (verificationResponse.isEmpty()) {
            protocol.showEditNicknameDialog(this.user);
        } else {
            boolean certing = verificationResponse.isCerting();
            // Message shared by the toast branches. It stays null when the context or its
            // resources are missing, and the toast is still shown with it.
            String str = null;
            // A certifying or certified-again response skips to the final else and its r9h toast.
            if (!certing && !verificationResponse.isCertedAgain()) {
                if (verificationResponse.isCerted()) {
                    // If confirmation is not required, or either text below fails to load, control
                    // falls through to open the editor directly.
                    if (MtCertChecker.isRequired()) {
                        // Title r9f and message r9e each call getContext() again, so either can be
                        // null on its own.
                        Context context = protocol.getContext();
                        Resources resources;
                        String string;
                        if (context != null && (resources = context.getResources()) != null) {
                            string = resources.getString(R.string.r9f);
                        } else {
                            string = null;
                        }
                        Context context2 = protocol.getContext();
                        Resources resources2;
                        String string2;
                        if (context2 != null && (resources2 = context2.getResources()) != null) {
                            string2 = resources2.getString(R.string.r9e);
                        } else {
                            string2 = null;
                        }
                        if (string != null && string2 != null) {
                            Fragment fragment = protocol.fragment;
                            // With both texts loaded and an activity attached, the confirm dialog
                            // is shown. Otherwise the r9h toast is tried, which reads the
                            // fragment's activity again itself.
                            if (fragment != null && fragment.getActivity() != null) {
                                Fragment fragment2 = protocol.fragment;
                                if (fragment2 != null) {
                                    // Activity read again from the fragment rather than reused
                                    // from the check above.
                                    HostActivity hostActivity = fragment2.getActivity();
                                    if (hostActivity != null) {
                                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(hostActivity);
                                        ProfileInfoNicknameProtocol infoProtocol = protocol;
                                        User currentUser = this.user;
                                        dialogBuilder.message = string2;
                                        dialogBuilder.title = string;
                                        // Confirm button hands this protocol, the user and the int
                                        // 2 to VerifyClickListener; the navbar callback passes 0
                                        // here.
                                        dialogBuilder.setPositiveButton(R.string.r9g, new VerifyClickListener(infoProtocol, currentUser, 2), false);
                                        // Cancel button R.string.ek3 is given a null listener.
                                        dialogBuilder.setNegativeButton(R.string.ek3, null, false);
                                        new AlertDialogWrapper(dialogBuilder).show();
                                        // Returning here keeps the editor below from also opening.
                                        return;
                                    }
                                }
                                // Fragment or activity became null between the two reads, so
                                // nothing is shown.
                                return;
                            }
                            Fragment fragment3 = protocol.fragment;
                            if (fragment3 != null) {
                                HostActivity hostActivity2 = fragment3.getActivity();
                                if (hostActivity2 != null) {
                                    ProfilePlatformProtocol platformProtocol = protocol;
                                    ToastBuilder toastBuilder = new ToastBuilder(hostActivity2);
                                    Context context3 = platformProtocol.getContext();
                                    if (context3 != null) {
                                        Resources resources3 = context3.getResources();
                                        if (resources3 != null) {
                                            str = resources3.getString(R.string.r9h);
                                        }
                                    }
                                    toastBuilder.setMessage(str);
                                    toastBuilder.show();
                                }
                            }
                            // Returns whether or not the toast showed, so this branch never opens
                            // the editor.
                            return;
                        }
                    }
                    // Certified and no dialog shown: open the editor.
                    protocol.showEditNicknameDialog(this.user);
                    return;
                }
                // Updating shows toast r9i. A non-empty response matching none of the checks ends
                // with nothing shown.
                if (verificationResponse.isUpdating()) {
                    Fragment fragment4 = protocol.fragment;
                    if (fragment4 != null) {
                        HostActivity hostActivity3 = fragment4.getActivity();
                        if (hostActivity3 != null) {
                            ProfilePlatformProtocol platformProtocol2 = protocol;
                            ToastBuilder toastBuilder2 = new ToastBuilder(hostActivity3);
                            Context context4 = platformProtocol2.getContext();
                            if (context4 != null) {
                                Resources resources4 = context4.getResources();
                                if (resources4 != null) {
                                    str = resources4.getString(R.string.r9i);
                                }
                            }
                            toastBuilder2.setMessage(str);
                            toastBuilder2.show();
                            return;
                        }
                    }
                }
            } else {
                // Certifying or certified again: toast r9h, or nothing if no activity is attached.
                Fragment fragment5 = protocol.fragment;
                if (fragment5 != null) {
                    HostActivity hostActivity4 = fragment5.getActivity();
                    if (hostActivity4 != null) {
                        ProfilePlatformProtocol platformProtocol3 = protocol;
                        ToastBuilder toastBuilder3 = new ToastBuilder(hostActivity4);
                        Context context5 = platformProtocol3.getContext();
                        if (context5 != null) {
                            Resources resources5 = context5.getResources();
                            if (resources5 != null) {
                                str = resources5.getString(R.string.r9h);
                            }
                        }
                        toastBuilder3.setMessage(str);
                        toastBuilder3.show();
                        return;
                    }
                }
            }
        }
    }
}
