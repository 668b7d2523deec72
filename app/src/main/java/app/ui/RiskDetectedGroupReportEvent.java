/*
 * Supplies a shared scene value with platform "internal" and scene "risk_detected_group_report"
 * for analytics events.
 */
package app.ui;

public final class RiskDetectedGroupReportEvent extends InlineDmScene {
    public static final RiskDetectedGroupReportEvent INSTANCE = new RiskDetectedGroupReportEvent();

    public RiskDetectedGroupReportEvent() {
        super("internal", "risk_detected_group_report");
    }
}
