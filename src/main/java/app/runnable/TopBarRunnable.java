/*
 * Runs one of two view jobs chosen by taskId, sharing a target and a visible flag. Job 0 publishes
 * the top of an InteractiveTopBarWidget's view to its DataChannel. Job 1 clears a view tag and
 * hides the view when it should end up invisible.
 */
package app.runnable;

import app.ui.ExceptionFilter;
import app.ui.Logger26;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.InteractiveTopBarViewTopChannel;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class TopBarRunnable implements Runnable {
    public final int taskId;
    public Object target;
    public boolean visible;

    public TopBarRunnable(Object obj, boolean z, int i) {
        this.taskId = i;
        this.target = obj;
        this.visible = z;
    }

    public final void run() {
        // taskId selects which of the merged tasks this instance runs
        switch (this.taskId) {
            case 0:
                TraceLogger.begin("InteractiveTopBarWidget@9b1b.onInteractiveTopBarToggle$1");
                try {
                    sendTopBarViewTop();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("InteractiveTopBarWidget@9b1b.onInteractiveTopBarToggle$1");
                return;
            case 1:
                TraceLogger.begin("ViewKTXKt@ddfb.fadeTo$2");
                // The tag under this key is cleared whatever the flag is, so it is gone even when
                // the view stays shown.
                try {
                    ((View) this.target).setTag(-1282133481, null);
                    // Hides with visibility 8 (View.GONE) only if the view is still attached and
                    // the flag is false. A visible target or a detached view is left as it is.
                    if (((View) this.target).isAttachedToWindow() && !this.visible) {
                        ViewUtils5.setVisibility(8, (View) this.target);
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldSwallow(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("ViewKTXKt@ddfb.fadeTo$2");
                return;
            default:
                return;
        }
    }

    public final void sendTopBarViewTop() {
        View view = ((InteractiveTopBarWidget) this.target).getView();
        Integer num = null;
        // Nothing is published while the view is missing or has no parent. getView is read again
        // for the top, and if that read is null, 0 is sent to the channel.
        if (view != null && view.getParent() != null) {
            View view2 = ((InteractiveTopBarWidget) this.target).getView();
            if (view2 != null) {
                num = Integer.valueOf(view2.getTop());
            }
            Logger26.log("InteractiveTopBarWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onInteractiveTopBarToggle: show = ").append(this.visible).append(", viewTop = ").append(num)));
            DataChannel dataChannel = ((InteractiveTopBarWidget) this.target).dataChannel;
            // The put is skipped when the widget has no DataChannel, but the value has still been
            // logged.
            if (dataChannel != null) {
                dataChannel.put(InteractiveTopBarViewTopChannel.class, num != null ? num.intValue() : 0);
            }
        }
    }

    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
