/*
 * Report kinds, each bound to a fixed lowercase string readable through value or getValue().
 */
package app.ui;

public enum ReportType {
    EXCEPTION("exception"),
    PV("pv"),
    NSR_PERFORMANCE("nsr_worker_performance");

    public final String value;

    public String getValue() {
        return this.value;
    }

    ReportType(String value) {
        this.value = value;
    }
}
