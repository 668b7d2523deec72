/*
 * Broadcast receiver that plays one of three roles, chosen by type: refreshing a DNS optimizer
 * when connectivity changes, or forcing a redraw of an animation view or a canvas view. Each role
 * first reports the broadcast to a monitor when monitoring is on and the action is not in the
 * allowed list. For connectivity broadcasts it then runs the network-change hook before its own
 * handler. Only the DNS role uses the owner, which must be a DnsOptimizer.
 */
package app.ui;

import app.runnables.RedrawRunnable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.zenlafen.animax.util.AnimaXLog;
import com.ss.optimizer.live.sdk.dns.DnsOptimizer;

import java.util.List;

public class ConnectivityReceiver2 extends BroadcastReceiver {

    // Selects which of the merged receivers this instance acts as.
    public final int type;
    public Object owner;

    public ConnectivityReceiver2(Object obj, int i) {
        super();
        this.type = i;
        this.owner = obj;
    }

    public static final void onReceiveDns(ConnectivityReceiver2 receiver, Context context, Intent intent) {
        // A report is sent only when the switch is on, the intent is present, its action is
        // outside the allowed list and the receive hook is monitored.
        if (!MonitorSwitch.disabled && intent != null) {
            List<String> list = BroadcastActionFilter.allowedActions;
            String action = intent.getAction();
            if (!list.contains(action) && BroadcastActionFilter.isMonitored("onBroadcastReceiverReceive")) {
                BroadcastMonitor.report();
            }
        }
        // Both branches end in the same handler; a connectivity action just runs
        // NetworkChangeHandler.handleChange() first.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            receiver.handleConnectivityChange(context, intent);
            return;
        }
        NetworkChangeHandler.handleChange();
        receiver.handleConnectivityChange(context, intent);
    }

    public static final void onReceiveAnimaXUnlock(ConnectivityReceiver2 receiver, Context context, Intent intent) {
        if (!MonitorSwitch.disabled && intent != null) {
            List<String> list = BroadcastActionFilter.allowedActions;
            String action = intent.getAction();
            if (!list.contains(action) && BroadcastActionFilter.isMonitored("onBroadcastReceiverReceive")) {
                BroadcastMonitor.report();
            }
        }
        // Same flow as the DNS role, but it ends in the AnimaX redraw and ignores connectivity
        // state.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            receiver.redrawAnimaX();
            return;
        }
        NetworkChangeHandler.handleChange();
        receiver.redrawAnimaX();
    }

    public static final void onReceiveCanvasUnlock(ConnectivityReceiver2 receiver, Context context, Intent intent) {
        if (!MonitorSwitch.disabled && intent != null) {
            List<String> list = BroadcastActionFilter.allowedActions;
            String action = intent.getAction();
            if (!list.contains(action) && BroadcastActionFilter.isMonitored("onBroadcastReceiverReceive")) {
                BroadcastMonitor.report();
            }
        }
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            receiver.redrawCanvas();
            return;
        }
        NetworkChangeHandler.handleChange();
        receiver.redrawCanvas();
    }

    public final void handleConnectivityChange(Context context, Intent intent) {
        // A sticky broadcast replayed at registration repeats the last known state rather than
        // reporting a new change, so it is ignored and registering alone triggers no refresh.
        if (isInitialStickyBroadcast()) {
            return;
        }
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        // Any exception while querying the connectivity service is swallowed, and the network then
        // counts as disconnected.
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ViewUtils5.getSystemService(context, "connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = ViewUtils5.getActiveNetworkInfo(connectivityManager);
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
        } catch (Exception unused) {
        }
        // Pending message 1024 and the running refresh are cleared in both cases, but only a
        // connected network starts refresh again, so going offline leaves it stopped.
        if (!connected) {
            ((DnsOptimizer) this.owner).handler.removeMessages(1024);
            ((DnsOptimizer) this.owner).stopRefresh();
            return;
        }
        ((DnsOptimizer) this.owner).handler.removeMessages(1024);
        ((DnsOptimizer) this.owner).stopRefresh();
        ((DnsOptimizer) this.owner).startRefresh();
    }

    public final void redrawAnimaX() {
        AnimaXLog.LIZIZ("AnimaXView",
                StringBuilderPool.release(StringBuilderPool.obtain().append("detect screen unlock, force redraw ").append(this)));
        // The redraw is posted to the main-thread handler as a separate message instead of running
        // inside onReceive; the runnable gets this receiver and a mode value.
        RedrawRunnable redrawRunnable = new RedrawRunnable(this, 368);
        ViewUtils5.post(MainThreadHandler.get(), redrawRunnable);
    }

    public final void redrawCanvas() {
        KryptonLog.info("KryptonCanvasView",
                StringBuilderPool.release(StringBuilderPool.obtain().append("detect screen unlock, force redraw ").append(this)));
        // Same as the AnimaX redraw, but it posts through a new BPEAHandler bound to the main
        // looper.
        ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new RedrawRunnable(this, 396));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                onReceiveDns(this, context, intent);
                return;
            case 1:
                onReceiveAnimaXUnlock(this, context, intent);
                return;
            case 2:
                onReceiveCanvasUnlock(this, context, intent);
                return;
            default:
                // Any other type ignores the broadcast.
                return;
        }
    }
}
