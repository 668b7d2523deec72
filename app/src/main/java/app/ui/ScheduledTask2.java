/*
 * Contract for a named task that is scheduled with a delay and a period in a given time unit.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public interface ScheduledTask2 {

    void schedule(long delay, long period, TimeUnit unit);

    String getName();
}
