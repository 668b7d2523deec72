/*
 * Contract for producing a report page's params map from SearchReportParams.
 */
package app.ui;

import java.util.Map;

public interface CommentFilterParamsProvider {
    Map getParams(SearchReportParams searchReportParams);
}
