/*
 * Static session counters that PipoContainerCallback zeroes when its container is deallocated.
 */
package app.ui;

public final class SessionStats {
   public static int sessionCount;
   public static long sessionDuration;
}
