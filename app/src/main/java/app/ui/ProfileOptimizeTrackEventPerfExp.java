/*
 * enabled is true only when "profile_optimize_track_event_perf" reads 1, fixed once.
 */
package app.ui;

public final class ProfileOptimizeTrackEventPerfExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "profile_optimize_track_event_perf", true) == 1;
}
