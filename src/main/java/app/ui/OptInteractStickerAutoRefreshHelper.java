/*
 * Keeps a set of sticker refresh listeners and starts a flow in its own IO-dispatcher scope when a
 * listener arrives while the helper is idle. The started flag prevents a second launch while one
 * is running. stop clears the listeners and cancels the scope, after which the next addListener
 * starts a new flow.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class OptInteractStickerAutoRefreshHelper implements PollPanelController {
    public boolean started;
    public boolean pending;
    public final TimeProvider timeSource;
    public ScopeHolder scope;
    /**
     * Keyed by each listener's hashCode, so two distinct listeners with equal hashes count as one.
     * The second is not added, and removing either one removes the shared entry.
     */
    public final ConcurrentHashMap<Integer, StickerRefreshListener> listeners;

    @Override // app.ui.PollPanelController
    public final void stop() {
        // The listeners are cleared even when nothing was started.
        this.listeners.clear();
        if (this.started) {
            this.started = false;
            this.pending = false;
            CoroutineScopeFactory2.cancelScope(this.scope, "");
        }
    }

    public OptInteractStickerAutoRefreshHelper(TimeProvider timeProvider) {
        this.timeSource = timeProvider;
        this.scope = CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE);
        this.listeners = new ConcurrentHashMap<>();
    }

    @Override // app.ui.PollPanelController
    public final void addListener(StickerRefreshListener stickerRefreshListener) {
        if (!this.listeners.containsKey(Integer.valueOf(stickerRefreshListener.hashCode()))) {
            this.listeners.put(Integer.valueOf(stickerRefreshListener.hashCode()), stickerRefreshListener);
        }
        if (!this.started) {
            this.started = true;
            this.pending = true;
            // The old scope is cancelled and replaced before launching, so a restart after stop
            // runs in a fresh, uncancelled scope.
            CoroutineScopeFactory2.cancelScope(this.scope, "");
            this.scope = CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE);
            FlowUtils.launchIn(new MappedFlow6(new OptInteractStickerBeginTask(this, null), new Flow5(new SendUpdateSignalCoroutine(this, null))), this.scope);
        }
    }

    @Override // app.ui.PollPanelController
    public final boolean isAvailable() {
        // Always reports the controller as available, whatever its state.
        return true;
    }

    @Override // app.ui.PollPanelController
    public final void removeListener(StickerRefreshListener stickerRefreshListener) {
        this.listeners.remove(Integer.valueOf(stickerRefreshListener.hashCode()));
    }
}
