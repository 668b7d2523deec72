/*
 * Controller that starts a background effects preload: awaitReady launches an
 * EffectsPreloadRunnable through InboxLaunchHelper and stop cancels it. The other callbacks return
 * Unit or do nothing.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public final class PreloadEffectsTask implements InteractionController {

    @Nullable
    public LaunchedJob job;
    public boolean started = false;

    @Override
    public Unit onSessionEvent(SessionEvent event) {
        return Unit.INSTANCE;
    }

    @Override
    public Unit stop() {
        started = false;
        // Nulling job after cancel lets the next awaitReady launch a new one.
        if (job != null) {
            job.cancel(null);
        }
        job = null;
        return Unit.INSTANCE;
    }

    @Override
    public Unit onPause() {
        return Unit.INSTANCE;
    }

    @Override
    public Unit onResume() {
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object awaitReady(@NonNull Continuation<? super Unit> continuation) {
        // Returns Unit at once in every case. A launch is skipped while started is set or the
        // previous job is still active, so repeated calls keep a single running job.
        if (started) {
            return Unit.INSTANCE;
        }
        if (job != null && job.isActive()) {
            return Unit.INSTANCE;
        }
        job = InboxLaunchHelper.launch("SessionRefactor-EffectsPreloadTask-afterUserEnterInbox", new EffectsPreloadRunnable(this, null));
        return Unit.INSTANCE;
    }

    @Override
    public Unit onInboxData(InboxData data) {
        return Unit.INSTANCE;
    }

    @Override
    public void clear() {}

    @Override
    public Unit init() {
        return Unit.INSTANCE;
    }
}
