/*
 * Base for load controllers. It holds the host activity, the current view wrapper, and an attach
 * listener constructed with this controller.
 */
package app.ui;

public abstract class LoadControllerBase {
    public final HostActivity host;
    public LynxViewWrapper wrapper;
    public final SearchCardAttachListener attachListener;

    public LoadControllerBase(HostActivity activity) {
        host = activity;
        attachListener = new SearchCardAttachListener(this, 40);
    }

    /**
     * Empty lifecycle hooks that subclasses can override.
     */
    public void onStart() {

    }

    public void onStop() {

    }
}
