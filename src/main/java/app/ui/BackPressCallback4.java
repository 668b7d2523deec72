/*
 * Back-press callback that sends each back press to one of three fragments, chosen by type. It
 * logs the press, then either forwards it to the preview fragment or dismisses the dialog held by
 * one of the two user-info fragments. The owner must be an instance of the fragment class that
 * matches the type, because each handler casts it without checking.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment;

public class BackPressCallback4 extends BackPressCallbackBase {

    // Selects which fragment's back handling this instance performs.
    public final int type;
    public Object owner;

    public BackPressCallback4(Object obj, int i) {
        super(true);
        this.type = i;
        this.owner = obj;
    }

    public static final void handlePreviewBack(BackPressCallback4 callback) {
        Logger26.info(MultiGuestPreviewFragment.TAG, "handleOnBackPressed");
        ((MultiGuestPreviewFragment) callback.owner).handleBackPressed();
    }

    public static final void handleUserInfoBack(BackPressCallback4 callback) {
        Logger26.info("MultiGuestUserInfoFragment", "handleOnBackPressed");
        DialogFragment mDialog = ((MultiGuestUserInfoFragment) callback.owner).mDialog;
        // While no dialog is set, the press is logged and otherwise ignored;
        // dismissAllowingStateLoss avoids failing when the fragment state has already been saved.
        if (mDialog != null) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    public static final void handleVoiceChatBack(BackPressCallback4 callback) {
        Logger26.info("VoiceChatUserInfoFragment", "handleOnBackPressed");
        DialogFragment dialog = ((VoiceChatUserInfoFragment) callback.owner).dialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                handlePreviewBack(this);
                return;
            case 1:
                handleUserInfoBack(this);
                return;
            case 2:
                handleVoiceChatBack(this);
                return;
            // Any other type falls back to the base class handling.
            default:
                super.handleOnBackPressed();
                return;
        }
    }
}
