/*
 * A function reference to switchPage on a moderation dialog. It dismisses the dialog only when the
 * page is DISMISS and ignores every other page.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModerateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissHandler extends FunctionReferenceBase implements Function1 {
    public DialogDismissHandler(Object obj) {
        super(1, obj, ModeratorHostIModerateDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object broadcastDialogPage) {
        DialogFragment dialogFragment = (DialogFragment) this.receiver;
        // Throws a NullPointerException if the bound receiver is null.
        dialogFragment.getClass();
        if (broadcastDialogPage == BroadcastDialogPage.DISMISS) {
            dialogFragment.dismiss();
        }
        // Returns Unit whether or not the dialog was dismissed.
        return Unit.INSTANCE;
    }
}
