/*
 * Supplies the entry list CommentFilterActivityCallback scans, plus extra params per request.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface CommentFilterConfigProvider {
    List getItems();

    Map getExtraParams(SearchReportParams searchReportParams);
}
