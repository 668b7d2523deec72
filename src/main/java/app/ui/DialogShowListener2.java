/*
 * When the dialog is shown, evaluates the condition, and if it returns true, posts a runnable
 * built from the host. The runnable runs 300 ms later on the view with id ucu found in the host.
 */
package app.ui;

import app.lambda.ViewPostRunnable;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final kotlin.jvm.functions.Function0<Boolean> condition;
    public final ShareAction2 host;

    public DialogShowListener2(kotlin.jvm.functions.Function0<Boolean> condition, ShareAction2 host) {
        this.condition = condition;
        this.host = host;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The condition is checked on every show, so a dialog shown twice while it holds true
        // posts the runnable twice.
        if (this.condition.invoke().booleanValue()) {
            View v = this.host.findViewById(R.id.ucu);
            Runnable runnable = new ViewPostRunnable(this.host, 68);
            HandlerHook.viewPostDelay(v, runnable, 300L);
        }
    }
}
