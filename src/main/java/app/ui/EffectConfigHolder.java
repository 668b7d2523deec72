/*
 * Drives the anchor-side restart prompt and tears down the RestartLiveMonitor tied to a data
 * channel. release detaches the monitor's memory listener and performance collector, drops pending
 * work on its handler, stops its handler thread, empties its three poor-performance windows and
 * then nulls those references. showPopup picks a message from the interaction service's isInBc,
 * isInCharades and isInPk results, shows a dialog on the top activity whose two buttons both hand
 * the panel type to RestartDialogListener, and logs a show event through reportPopupEvent.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;
import Y.RestartDialogListener;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectConfigHolder {
    public final DataChannel dataChannel;
    /**
     * Assigned from outside this class; release empties the monitor's contents but keeps this
     * reference, and does nothing while it is null.
     */
    public RestartLiveMonitor monitor;

    public EffectConfigHolder(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    public final void release() {
        RestartLiveMonitor currentMonitor = monitor;
        if (currentMonitor != null) {
            // The memory listener goes first so that it stops posting restart runnables before the
            // handler's queue is cleared below.
            PerformanceListener perfListener = currentMonitor.listener;
            if (perfListener != null) {
                CoverStatsReporter.INSTANCE.getClass();
                MemoryEventListeners.unregisterListener(perfListener);
            }
            ARunnableS102S0100000_17 restartRunnable = currentMonitor.restartRunnable;
            if (restartRunnable != null) {
                Handler restartHandler = currentMonitor.handler;
                if (restartHandler != null) {
                    // Removes only the pending restartRunnable; the broader purge follows after
                    // the collector is unregistered.
                    restartHandler.removeCallbacks(restartRunnable);
                }
            }
            PerformanceCollector perfCollector = currentMonitor.performanceListener;
            if (perfCollector != null) {
                ServiceProvider.getService(IPerformanceService.class).getConfig().unregister(perfCollector);
            }
            Handler restartHandler2 = currentMonitor.handler;
            if (restartHandler2 != null) {
                // A null token removes every pending callback and message on the handler, covering
                // anything posted besides restartRunnable.
                restartHandler2.removeCallbacksAndMessages((Object)null);
            }
            HandlerThread handlerThread = currentMonitor.handlerThread;
            if (handlerThread != null) {
                // quitSafely lets messages that are already due run before the looper exits and
                // the thread ends.
                handlerThread.quitSafely();
            }
            // Emptying the windows resets every poor-performance count, so a reused monitor starts
            // counting from zero.
            currentMonitor.poorCountWindow1.timestamps.clear();
            currentMonitor.poorCountWindow2.timestamps.clear();
            currentMonitor.poorCountWindow3.timestamps.clear();
            // With these references nulled, each guarded step above is skipped on a repeat release
            // call.
            currentMonitor.restartRunnable = null;
            currentMonitor.listener = null;
            currentMonitor.performanceListener = null;
            currentMonitor.handlerThread = null;
            currentMonitor.handler = null;
        }
    }

    public final void showPopup(String panelType) {
        boolean isBc = ServiceProvider.getService(IInteractService.class).isInBc();
        // Charades is queried only when not in BC; either mode selects the same first message.
        boolean isCharades = !isBc && ServiceProvider.getService(IInteractService.class).isInCharades();
        int type = 0;
        if (isBc || isCharades) {
            type = 1;
        }
        boolean isPk = ServiceProvider.getService(IInteractService.class).isInPk();
        // Priority is BC or charades first, then PK, then the default; e.g. in PK but in neither
        // BC nor charades, x8e is used.
        String messageContent = type != 0
                ? DisplayUtils.getStringResource(R.string.x8c)
                : isPk
                ? DisplayUtils.getStringResource(R.string.x8e)
                : DisplayUtils.getStringResource(R.string.x8d);
        Activity activity = ServiceProvider.getService(IHostAction.class)
                .getTopActivity();
        // Without a top activity no dialog is shown and no show event is reported.
        if (activity == null) {
            return;
        }

        String panelType2 = panelType;

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.title = DisplayUtils.getStringResource(R.string.x8g);
        dialogBuilder.setMessage(messageContent);
        // A touch outside does not dismiss the dialog, so the user has to pick a button.
        dialogBuilder.canceledOnTouchOutside = false;
        dialogBuilder.setPositiveButton(DisplayUtils.getStringResource(R.string.x8f),
                new RestartDialogListener(this, panelType2, 0));
        dialogBuilder.setNegativeButton(DisplayUtils.getStringResource(R.string.x8b),
                new RestartDialogListener(this, panelType2, 1));
        LiveDialog dialog = dialogBuilder.build();
        ViewUtils.showDialog(dialog);

        // Logged only after the dialog has been shown.
        reportPopupEvent("show", panelType);
    }

    /**
     * Builds and sends one restart-popup event; in each putValue call the second argument is the
     * field name, so panelType lands under panel_type and actionType under action_type.
     */
    public static void reportPopupEvent(String actionType, String panelType) {
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_anchor_restart_popup");
        eventLogBuilder.setChannelGlobals();
        eventLogBuilder.putValue("live_take_detail", "event_page");
        eventLogBuilder.putValue("anchor", "user_type");
        eventLogBuilder.putValue(panelType, "panel_type");
        eventLogBuilder.putValue(actionType, "action_type");
        eventLogBuilder.report();
    }
}
