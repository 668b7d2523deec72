/*
 * Binds the host's dialog observer to the owner's lifecycle so the dialog receives lifecycle
 * events; with no dialog, bind does nothing.
 */
package app.ui;

public final class LifecycleObserverBinder implements Bindable {
    public final GuideController2 host;

    @Override // app.ui.Bindable
    public final void bind() {
        GuideController2 guideController2 = this.host;
        LiveDialogObserver liveDialogObserver = guideController2.dialog;
        if (liveDialogObserver != null) {
            guideController2.owner.getLifecycle().addObserver(liveDialogObserver);
        }
    }

    public LifecycleObserverBinder(GuideController2 guideController2) {
        this.host = guideController2;
    }
}
