/*
 * Process-wide static flags for age gate state: whether it was checked, dismissed or shown.
 */
package app.ui;

public final class AgeGateFlags {
    public static boolean ageGateChecked;
    public static boolean ageGateDismissed;
    public static boolean ageGateShown;
}
