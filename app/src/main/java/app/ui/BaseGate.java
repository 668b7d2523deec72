/*
 * Default gate that is always enabled and reports a preload count of 1.
 */
package app.ui;

public class BaseGate {
    public boolean enable() {
        return true;
    }

    public int preloadCount() {
        return 1;
    }
}
