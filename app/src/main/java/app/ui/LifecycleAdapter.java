/*
 * Base LifecycleModule with empty onPause and onResume; subclasses supply onStart and onExit.
 */
package app.ui;

public abstract class LifecycleAdapter implements LifecycleModule {
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
