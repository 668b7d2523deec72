/*
 * Records when a load starts and reports a start_load event at level 2 that carries the patch's
 * schema.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

public final class LoadStartReporter {
    public long startTime;
    public long finishTime;

    public final void reportStart(DynamicPatch dynamicPatch) {
        String str;
        this.startTime = System.currentTimeMillis();
        // A null patch, or a patch without a schema, is reported with an empty schema string.
        if (dynamicPatch == null || (str = dynamicPatch.schema) == null) {
            str = "";
        }
        EventReporter13 reporter = new EventReporter13();
        reporter.put("type", "start_load");
        reporter.setLevel(2);
        reporter.put("schema", str);
        reporter.report();
    }
}
