/*
 * Base state whose toString always returns its fixed label "active".
 */
package app.ui;

public abstract class ScheduleState {
    public final String label = "active";

    @Override
    public final String toString() {
        return this.label;
    }

    public ScheduleState() {
    }
}
