/*
 * Handles a nickname verification response for the profile navbar. An empty response opens the
 * edit-nickname dialog at once. Certifying or certified-again responses show toast r9h. A
 * certified response shows a dialog offering verification when MtCertChecker.isRequired() is true
 * and both its texts load, and otherwise opens the editor. An updating response shows toast r9i.
 * Dialogs and toasts appear on the activity of the protocol's fragment and are skipped when that
 * is null.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.verification.VerificationResponse;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileNicknameCallback extends VerificationCallback {
    public final ProfileNavbarNickNameProtocol protocol;
    /**
     * User handed to the edit-nickname dialog or to the dialog's verify listener.
     */
    public final User user;

    public ProfileNicknameCallback(User user, ProfileNavbarNickNameProtocol profileNavbarNickNameProtocol) {
        this.protocol = profileNavbarNickNameProtocol;
        this.user = user;
    }

    /**
     * Nothing happens when verification starts; only onResponse acts.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResponse(VerificationResponse verificationResponse) {
        // No verification state to respect, so the editor opens directly.
        if (verificationResponse.isEmpty()) {
            this.protocol.showEditNicknameDialog(this.user);
        } else {
            boolean certing = verificationResponse.isCerting();
            // Toast text for the branches below. It is left null if the context or its resources
            // are unavailable, and the toast is shown regardless.
            String str = null;
            // Certifying or certified-again goes to the else at the end, which toasts r9h.
            if (!certing && !verificationResponse.isCertedAgain()) {
                if (verificationResponse.isCerted()) {
                    // If confirmation is not required or a dialog text is missing, control falls
                    // through to the editor after this block.
                    if (MtCertChecker.isRequired()) {
                        // Title r9f and message r9e come from separate getContext() calls; each is
                        // null when no context or resources exist.
                        Context context = this.protocol.getContext();
                        Resources resources;
                        String string;
                        if (context != null && (resources = context.getResources()) != null) {
                            string = resources.getString(R.string.r9f);
                        } else {
                            string = null;
                        }
                        Context context2 = this.protocol.getContext();
                        Resources resources2;
                        String string2;
                        if (context2 != null && (resources2 = context2.getResources()) != null) {
                            string2 = resources2.getString(R.string.r9e);
                        } else {
                            string2 = null;
                        }
                        if (string != null && string2 != null) {
                            Fragment fragment = this.protocol.fragment;
                            // Loaded texts and an attached activity lead to the dialog. Without
                            // them the r9h toast is tried, reading the activity again.
                            if (fragment != null && fragment.getActivity() != null) {
                                Fragment fragment2 = this.protocol.fragment;
                                if (fragment2 != null) {
                                    // The activity is fetched anew from the fragment, not reused
                                    // from the check.
                                    HostActivity hostActivity = fragment2.getActivity();
                                    if (hostActivity != null) {
                                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(hostActivity);
                                        ProfileNavbarNickNameProtocol navbarProtocol = this.protocol;
                                        User currentUser = this.user;
                                        dialogBuilder.message = string2;
                                        dialogBuilder.title = string;
                                        // VerifyClickListener gets the protocol, the user and the
                                        // int 0, where the profile info callback passes 2.
                                        dialogBuilder.setPositiveButton(R.string.r9g, new VerifyClickListener(navbarProtocol, currentUser, 0), false);
                                        // Cancel button R.string.ek3 is given a null listener.
                                        dialogBuilder.setNegativeButton(R.string.ek3, null, false);
                                        new AlertDialogWrapper(dialogBuilder).show();
                                        // Stop after the dialog so the editor below does not open
                                        // too.
                                        return;
                                    }
                                }
                                // Reached only if the fragment or activity turned null between
                                // reads; nothing shows.
                                return;
                            }
                            Fragment fragment3 = this.protocol.fragment;
                            if (fragment3 != null) {
                                HostActivity hostActivity2 = fragment3.getActivity();
                                if (hostActivity2 != null) {
                                    ProfilePlatformProtocol platformProtocol = this.protocol;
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
                            // Return regardless of the toast, so the editor never opens from this
                            // branch.
                            return;
                        }
                    }
                    // Certified without a dialog: start editing.
                    this.protocol.showEditNicknameDialog(this.user);
                    return;
                }
                // Updating response: toast r9i. A response matching no check shows nothing.
                if (verificationResponse.isUpdating()) {
                    Fragment fragment4 = this.protocol.fragment;
                    if (fragment4 != null) {
                        HostActivity hostActivity3 = fragment4.getActivity();
                        if (hostActivity3 != null) {
                            ProfilePlatformProtocol platformProtocol2 = this.protocol;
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
                // Certifying or certified again: show toast r9h when an activity is attached.
                Fragment fragment5 = this.protocol.fragment;
                if (fragment5 != null) {
                    HostActivity hostActivity4 = fragment5.getActivity();
                    if (hostActivity4 != null) {
                        ProfilePlatformProtocol platformProtocol3 = this.protocol;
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
