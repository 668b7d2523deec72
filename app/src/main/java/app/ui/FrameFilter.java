/*
 * Contract for a frame filter: a yes/no test on a Long value plus an active flag.
 */
package app.ui;

public interface FrameFilter {
    boolean accept(Long l);

    boolean isActive();
}
