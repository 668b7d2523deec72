/*
 * An EnterReason with the fixed reason "reenter_tab_onemin".
 */
package app.ui;

public final class ReenterOneMinReason extends EnterReason {
    public ReenterOneMinReason() {
        super("reenter_tab_onemin");
    }
}
