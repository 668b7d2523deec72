/*
 * Single shared ScheduleState instance; it prints as "active" through the inherited label.
 */
package app.ui;

public final class ActiveState3 extends ScheduleState {
    public static final ActiveState3 INSTANCE = new ActiveState3();
}
