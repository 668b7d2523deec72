/*
 * Handles a dialog cancel in one of four ways, chosen by the $id given to the constructor, and
 * each way acts on the single stored object. Case 0 cancels a task handle. Cases 1 and 2 both call
 * the live show widget's handleDialogCancel with code 2. Case 3 ends the whole process, using the
 * pid of the activity's application.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;
import com.bytedance.ies.safemode.SmartProtected.fastboot.FastBootBlankActivity;
import com.bytedance.ies.safemode.SmartProtected.utils.logger.LLog;

import java.util.Arrays;

public class MultiCancelListener2 implements DialogInterface.OnCancelListener {
    public final int $id;
    public Object t;

    public static final void onCancelCase0(MultiCancelListener2 multiCancelListener2, DialogInterface dialogInterface) {
        ((TaskHandle) multiCancelListener2.t).cancel();
    }

    public static final void onCancelCase1(MultiCancelListener2 multiCancelListener2, DialogInterface dialogInterface) {
        ((LiveShowAnchorWidget) multiCancelListener2.t).handleDialogCancel(2);
    }

    public static final void onCancelCase2(MultiCancelListener2 multiCancelListener2, DialogInterface dialogInterface) {
        ((LiveShowAnchorWidget) multiCancelListener2.t).handleDialogCancel(2);
    }

    /**
     * Kills the process and then calls System.exit(0). The RuntimeException at the end is reached
     * only if exit returns.
     */
    public static final void onCancelCase3(MultiCancelListener2 multiCancelListener2, DialogInterface dialogInterface) {
        Activity activity = (FastBootBlankActivity) multiCancelListener2.t;
        LLog log = LLog.instance;
        Object[] args = new Object[0];
        log.getClass();
        LogPrinter printer = LLog.printer;
        Object[] argsCopy = Arrays.copyOf(args, 0);
        printer.getClass();
        // the message is only formatted when arguments are given
        if (argsCopy.length != 0) {
            Object[] formatArgs = Arrays.copyOf(argsCopy, argsCopy.length);
            ViewUtils5.format("dialog cancelled...", Arrays.copyOf(formatArgs, formatArgs.length));
        }
        // The pid is taken from the activity's application, so cancelling this dialog ends the
        // process that owns the activity.
        android.os.Process.killProcess(ProcessHelper.getPid(activity.getApplication()));
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface p0) {
        switch (this.$id) {
            case 0:
                onCancelCase0(this, p0);
                return;
            case 1:
                onCancelCase1(this, p0);
                return;
            case 2:
                onCancelCase2(this, p0);
                return;
            case 3:
                onCancelCase3(this, p0);
                return;
            default:
                return;
        }
    }

    /**
     * Cases 1 and 2 behave the same; any other $id ignores the cancel.
     */
    public MultiCancelListener2(Object obj, int i) {
        this.$id = i;
        this.t = obj;
    }
}
