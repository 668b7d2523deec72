/*
 * Runs one of two deferred tasks, chosen by `type`, when the message queue is idle. Both return
 * false, which makes the queue drop the handler after a single run. Mode 0 finishes tool-panel
 * bottom-bar setup; mode 1 records the preload start time.
 */
package app.ui;

import android.os.MessageQueue;

import androidx.lifecycle.Lifecycle;

import java.util.List;

public class IdleHandlerTask implements MessageQueue.IdleHandler {
    // Selects which owner-specific idle task runs.
    public final int type;
    public Object owner;

    public IdleHandlerTask(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public static final boolean runIdleBottomBarSetup(IdleHandlerTask self) {
        ((EditorProToolPanel) self.owner).idleHandler = null;
        // Below RESUMED the setup is skipped and not retried by this handler.
        if (!((EditorProToolPanel) self.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return false;
        }
        // Setup runs only if the panel is not ready. The ready state is set only when the bottom
        // bar, its item source and its item list all exist.
        if (!((EditorProToolPanel) self.owner).ready) {
            ((EditorProToolPanel) self.owner).computeTools();
            BottomBarApi bb = ((EditorProToolPanel) self.owner).getBottomBarApi9();
            if (bb != null) {
                RecyclerHost rh = bb.getItemListSource();
                List<String> items;
                if (rh != null && (items = rh.getItems()) != null) {
                    ((EditorProToolPanel) self.owner).setReadyWithTypes(items);
                }
            }
        }
        return false;
    }

    public static final boolean runIdlePreload(IdleHandlerTask self) {
        ((EditorProComponent2) self.owner).preloadStartTime = System.currentTimeMillis();
        // Logs the delay since entry in milliseconds: entering at 1000 and starting at 1350 logs
        // 350.
        ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EditorProComponent runPreloadTaskIfNeeded:start delay ").append(((EditorProComponent2) self.owner).preloadStartTime - ((EditorProComponent2) self.owner).enterTimeMillis)));
        // The playback task is cleared only when not previewing.
        if (!((EditorProComponent2) self.owner).isPreviewing()) {
            ((EditorProComponent2) self.owner).clearPlaybackTask();
        }
        return false;
    }

    @Override
    public final boolean queueIdle() {
        switch (type) {
            case 0:
                return runIdleBottomBarSetup(this);
            case 1:
                return runIdlePreload(this);
        }
        return false;
    }
}
