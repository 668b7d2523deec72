/*
 * Destination page kinds with lowercase labels; LaunchTracker derives a finer label only for FYP.
 */
package app.ui;

public enum PageType {
    FYP("fyp"), ShowPush("show_push"), Chat("chat"), Detail("detail"),
    Mall("mall"), Live("live"), Pdp("pdp"), Profile("profile");

    public final String label;

    PageType(String label) {
        this.label = label;
    }
}
