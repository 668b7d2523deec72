/*
 * Interface exposing a priority, active and pending queries, registration by show mode, and reset.
 */
package app.ui;

public interface PriorityHandler {
    PriorityLevel getPriority();

    boolean isActive();

    boolean isPending();

    void register(EntranceShowMode entranceShowMode);

    void reset();
}
