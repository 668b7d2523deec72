/*
 * Gate that can hold a task back for a delayed flush on the main thread. A task is held only while
 * scheduled records no decision, a positive cover-init delay is configured, the homepage_hot page
 * gate is on, and the current player session reports its video prepared or pre-rendered. Static
 * state ties this together: ready forces immediate runs, scheduled keeps the one-time decision,
 * and pendingTasks holds queued tasks. flushPendingTasks posts the queued tasks to the main-looper
 * handler. The ColdCoverInitRunnable in scheduler is what gets posted after the delay.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerReadyGate {
    public final static BPEAHandler handler;
    public final static CopyOnWriteArrayList<Runnable> pendingTasks;
    /**
     * Tri-state. Null means no decision yet, TRUE means a task was queued and a delayed post was
     * made, and FALSE means the gate chose to run at once. Once it is non-null, schedule runs
     * every later task immediately.
     */
    public static Boolean scheduled;
    /**
     * While true, schedule runs each task at once and never queues.
     */
    public static boolean ready;


    /**
     * Posts instead of running, so the queued tasks execute on the handler's main looper rather
     * than on the caller's thread.
     */
    public static void flushPendingTasks() {
        for (Runnable runnable : pendingTasks) {
            ViewUtils5.postRunnable(handler, runnable);
        }

        // Emptied after posting, so a later flush does not post the same tasks again.
        pendingTasks.clear();
    }

    public static final ColdCoverInitRunnable scheduler;

    // Holds the task back for a delayed flush while the hot feed player is already prepared; otherwise runs it at once.
    public static void schedule(PlayerTask2 task) {
        if (ready) {
            task.run();
            return;
        }
        // A delay of zero or less turns queuing off entirely.
        long delay = MediaboxCoverDelayInitTime.mediaboxCoverDelayInitTime;
        // Example: with a delay of 300, scheduled null, the page gate on and the player prepared,
        // the task is queued and scheduled becomes TRUE. A second call then sees TRUE and runs its
        // task at once through the final branch.
        if (delay > 0L && scheduled == null) {
            boolean pageEnabled = SurfaceViewPageGate.isEnabled("homepage_hot");
            // With no player session, playerReady ends up false and the task runs immediately.
            PlayerSession player = FlowStateManager.getInstance().getPlayerSession();
            boolean playerReady = true;
            String sourceId = null;
            // This flag picks the readiness test: hasPrepared when set, hasPreRenderReady
            // otherwise. Both branches take the source id from the player's video model and pass
            // null when the info or the model is absent.
            if (MbPrerenderUsePrepared.mbPrerenderUsePrepared) {
                // The status string holds null when there is no session or play state, and the
                // builder is handed straight to StringBuilderUtils.release.
                StringBuilder builder = StringBuilderUtils.newBuilder().append("hasPrepared:");
                PlayState13 playState;
                Boolean prepared;
                if (player != null && (playState = player.getPlayState()) != null) {
                    AsyncPlayerInfo info = player.getPlayerInfo();
                    SimVideoUrlModel model;
                    String currentSourceId;
                    if (info != null && (model = info.getVideoModel()) != null) {
                        currentSourceId = model.getSourceId();
                    } else {
                        currentSourceId = null;
                    }
                    prepared = playState.hasPrepared(currentSourceId);
                } else {
                    prepared = null;
                }
                StringBuilderUtils.release(builder.append(prepared));
                // The decision reads the state again. A missing session, a missing play state or a
                // false check for the current source id clears playerReady.
                if (player != null) {
                    PlayState13 currentState = player.getPlayState();
                    if (currentState != null) {
                        AsyncPlayerInfo info = player.getPlayerInfo();
                        if (info != null) {
                            SimVideoUrlModel model = info.getVideoModel();
                            if (model != null) {
                                sourceId = model.getSourceId();
                            }
                        }
                        if (!currentState.hasPrepared(sourceId)) {
                            playerReady = false;
                        }
                    } else {
                        playerReady = false;
                    }
                } else {
                    playerReady = false;
                }
            } else {
                StringBuilder builder = StringBuilderUtils.newBuilder().append("hasPreRenderReady:");
                PlayState13 playState;
                Boolean renderReady;
                if (player != null && (playState = player.getPlayState()) != null) {
                    AsyncPlayerInfo info = player.getPlayerInfo();
                    SimVideoUrlModel model;
                    String currentSourceId;
                    if (info != null && (model = info.getVideoModel()) != null) {
                        currentSourceId = model.getSourceId();
                    } else {
                        currentSourceId = null;
                    }
                    renderReady = playState.hasPreRenderReady(currentSourceId);
                } else {
                    renderReady = null;
                }
                StringBuilderUtils.release(builder.append(renderReady));
                if (player != null) {
                    PlayState13 currentState = player.getPlayState();
                    if (currentState != null) {
                        AsyncPlayerInfo info = player.getPlayerInfo();
                        if (info != null) {
                            SimVideoUrlModel model = info.getVideoModel();
                            if (model != null) {
                                sourceId = model.getSourceId();
                            }
                        }
                        if (!currentState.hasPreRenderReady(sourceId)) {
                            playerReady = false;
                        }
                    } else {
                        playerReady = false;
                    }
                } else {
                    playerReady = false;
                }
            }
            // Queues only when both the page gate and readiness hold. scheduled is set before
            // posting, so calls that arrive before the flush no longer queue.
            if (pageEnabled && playerReady) {
                pendingTasks.add(task);
                scheduled = Boolean.TRUE;
                ViewUtils5.postDelayed(delay, handler, scheduler);
                return;
            }
            // Recording FALSE makes this negative decision final for later calls as well.
            scheduled = Boolean.FALSE;
            task.run();
            return;
        }
        // Reached when the delay is not positive or a decision has already been recorded.
        task.run();
    }

    static {
        // Bound to the main looper, so tasks posted through this handler run on the main thread.
        handler = new BPEAHandler(Looper.getMainLooper());
        pendingTasks = new CopyOnWriteArrayList<>();
        scheduler = ColdCoverInitRunnable.INSTANCE;
    }

}
