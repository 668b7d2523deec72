/*
 * Holds a RequestGroup target; both lifecycle callbacks do nothing.
 */
package app.ui;

public final class RegistrableHandlerB implements LifecycleListener8 {
    public final RequestGroup target;

    public RegistrableHandlerB(RequestGroup target) {
        this.target = target;
    }

    @Override
    public void onRegister(String tag) {
    }

    @Override
    public void onUnRegister() {
    }
}
