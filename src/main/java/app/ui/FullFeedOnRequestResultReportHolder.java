/*
 * Holds the request-result report flag in a DeferredValue2 built from
 * FullFeedOnRequestResultReportExp.
 */
package app.ui;

    public final class FullFeedOnRequestResultReportHolder {
        public static final DeferredValue2 fullFeedOnRequestResultReport;

        static {
            fullFeedOnRequestResultReport = LazyFactory2.lazy(new FullFeedOnRequestResultReportExp());
        }

    }
