/*
 * Returns the registered IReportService if there is one, else one shared ReportServiceImpl kept in
 * ServiceRegistry2.reportService.
 */
package app.ui;

import com.ss.android.ugc.tiktok.report.ReportServiceImpl;
import com.ss.android.ugc.tiktok.report.interfaces.IReportService;

public final class ReportServiceHolder2 {
    public static final ReportServiceHolder2 INSTANCE = new ReportServiceHolder2();

    public static IReportService getReportService() {
        IReportService iReportService = (IReportService) ServiceRegistry2.getService(IReportService.class, false);
        if (iReportService != null) {
            return iReportService;
        }
        // Falls back to a lazily created default implementation.
        if (ServiceRegistry2.reportService == null) {
            synchronized (IReportService.class) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (ServiceRegistry2.reportService == null) {
                    ServiceRegistry2.reportService = new ReportServiceImpl();
                }
            }
        }
        return ServiceRegistry2.reportService;
    }
}
