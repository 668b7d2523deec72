/*
 * Holds a ResourceProvider3 target; both lifecycle callbacks do nothing.
 */
package app.ui;

public final class RegistrableHandlerA implements LifecycleListener8 {
    public final ResourceProvider3 target;

    public RegistrableHandlerA(ResourceProvider3 target) {
        this.target = target;
    }

    @Override
    public void onRegister(String tag) {
    }

    @Override
    public void onUnRegister() {
    }
}
