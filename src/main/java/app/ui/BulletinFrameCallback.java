/*
 * Drains the assembly's pendingEvents queue at one item per frame: each doFrame attaches one
 * queued view through its own loader. hasPendingLoad is set whenever this code posts another frame
 * callback, so this code keeps at most one such callback outstanding.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;

import spark.lynx.view.LiteLynxView;

public final class BulletinFrameCallback implements Choreographer.FrameCallback {
    public final BulletinBoardPageHybridAssem assembly;

    public BulletinFrameCallback(BulletinBoardPageHybridAssem assembly) {
        this.assembly = assembly;
    }

    // Handles one pending hybrid view per frame and schedules the next frame while more are queued.
    @Override
    public final void doFrame(long j) {
        BulletinBoardPageHybridAssem assembly = this.assembly;
        // The flag is cleared first because this frame's callback has now run. The check after
        // attach re-posts only if nothing set the flag again in the meantime. With an empty queue
        // the flag stays false and the chain ends.
        assembly.hasPendingLoad = false;
        PendingHybridView pendingHybridView = assembly.pendingEvents.pollFirst();
        if (pendingHybridView != null) {
            HybridViewLoader loader = pendingHybridView.loader;
            LiteLynxView component = pendingHybridView.view;
            loader.attach(component);
            if (!assembly.hasPendingLoad && !assembly.pendingEvents.isEmpty()) {
                assembly.hasPendingLoad = true;
                MainChoreographer.get().postFrameCallback(assembly.frameCallback);
            }
        }
    }
}
