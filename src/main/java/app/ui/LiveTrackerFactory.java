/*
 * Builds a new LayoutConfig10 on every call, pairing the given setting with either the FOUNDATION
 * or the REVENUE ResourceSpec.
 */
package app.ui;

public final class LiveTrackerFactory {

    public static LayoutConfig10 createFoundationTracker(String setting) {
        return new LayoutConfig10(setting, ResourceSpec.FOUNDATION);
    }

    public static LayoutConfig10 createRevenueTracker(String setting) {
        return new LayoutConfig10(setting, ResourceSpec.REVENUE);
    }
}
