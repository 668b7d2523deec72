/*
 * Base for queued items; its comparison returns 0 for any argument, so every pair ranks equal.
 */
package app.ui;

public abstract class PrioritizedItem implements Comparable {
    @Override
    public final int compareTo(Object other) {
        return 0;
    }
}
