/*
 * Looks up the ReportService implementation from the shared registry by its class.
 */
package app.ui;

public final class ReportServiceProvider {
    public static final ReportService getReportService() {
        return (ReportService) ServiceRegistry12.getRegistry().getService(ReportService.class);
    }
}
