/*
 * Lifecycle task that launches one PreloadAction the first time start runs. Later calls see
 * started set and return at once, and stop and destroy do nothing.
 */
package app.ui;

public final class ChatListPreloader implements ChatListLifecycle {

    public boolean started;

    @Override
    public final void start() {
        if (this.started) return;
        this.started = true;
        PreloadAction task = new PreloadAction(null);
        TaskWrapper.getInstance().getController().launchInScope(task);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void destroy() {
    }
}
