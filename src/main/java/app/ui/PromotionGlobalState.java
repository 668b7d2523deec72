/*
 * Static mutable fields with no logic; all callers share one copy of each.
 */
package app.ui;

public final class PromotionGlobalState {
    public static GiftPanelState2 currentSession;
    public static int dismissCount;
    public static long lastShowTime;
    public static int sessionCount;
    public static int shownCount;
}
