/*
 * Holds a manager instance as a plain Object together with a success flag.
 */
package app.ui;

public final class ManagerResult {
    public final Object value;
    public final boolean success;

    public ManagerResult(IntelligentManager manager, boolean z) {
        this.value = manager;
        this.success = z;
    }
}
