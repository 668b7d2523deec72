/*
 * Template for a load job, where run calls doLoad and then the onComplete hook.
 */
package app.ui;

public abstract class AbstractLoadTask<T> {
    public abstract T doLoad();

    public void onComplete() {}

    public final void run() {
        doLoad();
        onComplete();
    }
}
