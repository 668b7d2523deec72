/*
 * Writes the enter_from and page_type keys into a caller-supplied map, replacing any values
 * already stored under them.
 */
package app.ui;

import java.util.Map;

public final class ReportParams3 {
    public static final ReportParams3 INSTANCE = new ReportParams3();
    public static void addPageInfo(String enterFrom, String pageType, Map<String, ? super String> map) {
        map.put("enter_from", enterFrom);
        map.put("page_type", pageType);
    }
}
