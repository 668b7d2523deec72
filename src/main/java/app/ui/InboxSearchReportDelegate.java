/*
 * Base type for search-list report delegates, each implementing click and per-item show reporting.
 */
package app.ui;

import java.util.Map;

public abstract class InboxSearchReportDelegate implements ReportApi {
    public abstract void reportClick(String action, Map params);

    public abstract void reportShow(String tabName, String uniqueId, Map<String, String> params);
}
