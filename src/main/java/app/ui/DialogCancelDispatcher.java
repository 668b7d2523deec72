/*
 * Routes a dialog cancel to one of six bodies chosen by kind, each casting target to the type that
 * kind expects. Cancels become a callback run, a report on a list cell, a fragment's dismiss hook
 * or a flag set on a shared holder.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.ui.AIBotDisclaimerDialogFragment;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostNormalCell;

import kotlin.jvm.functions.Function0;

// One listener shared by several dialogs; kind selects which cancel body runs.
public class DialogCancelDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public Object target;
    /**
     * Target is cast per kind when the dialog is cancelled, so a wrong type fails only then.
     */
    public DialogCancelDispatcher(Object _target, int _kind) { kind = _kind; target = _target; }

    public static final void onCancel$0(DialogCancelDispatcher __self, DialogInterface d) {
        // Only kind 0 tolerates a null target; there the cancel is simply ignored.
        Function0 callback = (Function0)__self.target;
        if(callback != null) {
            callback.invoke();
        }

    }

    public static final void onCancel$1(DialogCancelDispatcher __self, DialogInterface it) {
        ((UpvotePanelListCell)__self.target).reportPanelCancel("click_cancel");
    }

    public static final void onCancel$2(DialogCancelDispatcher __self, DialogInterface it) {
        ((RepostNormalCell)__self.target).reportRemoveMenuEvent("click", "cancel");
    }

    public static final void onCancel$3(DialogCancelDispatcher __self, DialogInterface it) {
        AIBotDisclaimerDialogFragment fragment = (AIBotDisclaimerDialogFragment)__self.target;
        // Cancelling runs the same onDismiss hook held in the fragment's dismissState, so both
        // paths share one handler; dismissState must be non-null.
        fragment.dismissState.onDismiss.invoke();
    }

    public static final void onCancel$4(DialogCancelDispatcher __self, DialogInterface it) {
        // Kinds 4 and 5 only record that a cancel happened; code holding the same BooleanHolder
        // reads element afterwards.
        BooleanHolder flag = (BooleanHolder)__self.target;
        flag.element = true;
    }

    public static final void onCancel$5(DialogCancelDispatcher __self, DialogInterface it) {
        BooleanHolder flag = (BooleanHolder)__self.target;
        flag.element = true;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
          case 0: onCancel$0(this, dialog); break;
          case 1: onCancel$1(this, dialog); break;
          case 2: onCancel$2(this, dialog); break;
          case 3: onCancel$3(this, dialog); break;
          case 4: onCancel$4(this, dialog); break;
          case 5: onCancel$5(this, dialog); break;
        }
    }

}
