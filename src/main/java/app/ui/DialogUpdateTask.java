/*
 * Zero-argument task that either dismisses and releases the notice board's dialog, or shows it
 * with a new title and message, building the dialog on first use. The dialog lives in the notice
 * board's liveDialog field, so repeated shows reuse one dialog instead of creating more.
 */
package app.ui;

import Y.AcS486S0100000_19;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogUpdateTask extends LambdaBase implements Function0 {
    public final boolean dismissFlag;
    public final NoticeBoardDialog2 noticeBoard;
    public final String title;
    public final String message;

    @Override
    public Object invoke() {
        if (this.dismissFlag) {
            // The dismiss path reads the field as BaseDialog4; a null field means no dialog
            // exists, so nothing happens.
            BaseDialog4 baseDialog4 = this.noticeBoard.liveDialog;
            if (baseDialog4 != null) {
                baseDialog4.dismiss();
                DialogUtils4.release(baseDialog4);
            }
        } else {
            LiveDialog liveDialog2 = this.noticeBoard.liveDialog;
            if (liveDialog2 == null) {
                // First show: builds a non-cancelable dialog whose stop button gets a handler
                // created from the notice board and 3, then stores it on the notice board for
                // later runs.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.noticeBoard.getContext());
                String str = this.title;
                alertDialogBuilder.title = str;
                alertDialogBuilder.setMessage(this.message);
                alertDialogBuilder.setPositiveButton("stop", new AcS486S0100000_19(this.noticeBoard, 3));
                alertDialogBuilder.cancelable = false;
                this.noticeBoard.liveDialog = alertDialogBuilder.build();
            } else {
                // An existing dialog has its title and message updated in place rather than being
                // rebuilt.
                liveDialog2.setTitle(this.title);
                LiveDialog liveDialog3 = this.noticeBoard.liveDialog;
                if (liveDialog3 != null) {
                    liveDialog3.setMessage(this.message);
                }
            }
            // The field is read again because the build branch has just assigned it; a null value
            // skips showing.
            LiveDialog liveDialog4 = this.noticeBoard.liveDialog;
            if (liveDialog4 != null) {
                ViewUtils5.showDialog(liveDialog4);
            }
        }
        return Unit.INSTANCE;
    }

    public DialogUpdateTask(boolean dismissFlag, NoticeBoardDialog2 noticeBoard, String title, String message) {
        super(0);
        this.dismissFlag = dismissFlag;
        this.noticeBoard = noticeBoard;
        this.title = title;
        this.message = message;
    }
}
