/*
 * Function0 that returns a text key for the current traced page, built from the page node under
 * the tracing service's root.
 */
package app.ui;

import com.ss.android.ugc.aweme.nxet.ITracingService;

import kotlin.jvm.functions.Function0;

public final class PageInfoSupplier extends LambdaBase implements Function0 {
    public PageInfoSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TracingUtil.elementTracer.getClass();
        ITracingService tracingService = TracingHolder.getTracingService();
        // Each missing link (no tracing service, no trace root, or no page info) leaves the node
        // null, and the result is just "|".
        ViewTreeNode viewTreeNode = null;
        if (tracingService != null) {
            PageInfoSource traceRoot = tracingService.getTraceRoot();
            if (traceRoot != null) {
                viewTreeNode = traceRoot.getPageInfo();
            }
        }
        String str2 = "";
        String str;
        if (viewTreeNode != null) {
            str = viewTreeNode.getOidValue();
            String key = viewTreeNode.getKey();
            // A null key becomes empty, so oid "p1" with no key gives "p1|".
            if (key != null) {
                str2 = key;
            }
        } else {
            str = "";
        }
        // "<oid>|<key>"
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(str).append('|').append(str2));
    }
}
