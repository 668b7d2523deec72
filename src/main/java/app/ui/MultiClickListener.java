/*
 * Sends a dialog button click to one of five actions, chosen by the $id given to the constructor
 * and acting on the single stored object. The actions are: run a task handle, run a Runnable
 * (cases 1 and 2 alike), finish an activity, or record choice 1 and dismiss the dialog. The
 * clicked button index is passed through, but no case reads it.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ShowDialogActivity;

public class MultiClickListener implements DialogInterface.OnClickListener {
    public final int $id;
    public Object t;

    public static final void onClickCase0(MultiClickListener multiClickListener, DialogInterface dialogInterface, int i) {
        ((TaskHandle) multiClickListener.t).execute();
    }

    public static final void onClickCase1(MultiClickListener multiClickListener, DialogInterface dialogInterface, int i) {
        ((Runnable) multiClickListener.t).run();
    }

    public static final void onClickCase2(MultiClickListener multiClickListener, DialogInterface dialogInterface, int i) {
        ((Runnable) multiClickListener.t).run();
    }

    public static final void onClickCase3(MultiClickListener multiClickListener, DialogInterface dialogInterface, int i) {
        ((ShowDialogActivity) multiClickListener.t).finish();
    }

    /**
     * recordChoice is static, so the stored object is only cast. Of all the cases, only this one
     * dismisses the dialog itself.
     */
    public static final void onClickCase4(MultiClickListener multiClickListener, DialogInterface dialogInterface, int i) {
        ((EventTarget) multiClickListener.t).getClass();
        EventTarget.recordChoice(1);
        dialogInterface.dismiss();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface p0, int p1) {
        switch (this.$id) {
            case 0:
                onClickCase0(this, p0, p1);
                return;
            case 1:
                onClickCase1(this, p0, p1);
                return;
            case 2:
                onClickCase2(this, p0, p1);
                return;
            case 3:
                onClickCase3(this, p0, p1);
                return;
            case 4:
                onClickCase4(this, p0, p1);
                return;
            default:
                return;
        }
    }

    /**
     * An $id outside 0 to 4 makes clicks do nothing.
     */
    public MultiClickListener(Object obj, int i) {
        this.$id = i;
        this.t = obj;
    }
}
