/*
 * True only when getIntValue returns exactly 1 for player_schedule_on_render; other values give
 * false.
 */
package app.ui;

public final class PlayerScheduleOnRender {
    public static final boolean playerScheduleOnRender;

    static {
        playerScheduleOnRender =
                ExperimentManager.getInstance().getIntValue(31744, 0, "player_schedule_on_render", true) == 1;
    }
}
