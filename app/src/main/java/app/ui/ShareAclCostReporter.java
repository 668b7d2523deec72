/*
 * Callback that, when invoked with a null argument, reports the milliseconds elapsed since the
 * captured start time as the duration of the comment_external_share_acl_cost event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareAclCostReporter extends Lambda implements Function1 {
    public final long startTimeMillis;

    public ShareAclCostReporter(long startTimeMillis) {
        super(1);
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final Object invoke(Object params) {
        // A non-null argument skips reporting. In both cases the function returns Unit.
        if (params == null) {
            // For example, a start of 1000 and a current time of 1250 report a duration of 250.
            long duration = System.currentTimeMillis() - this.startTimeMillis;

            EventParamsBuilder builder = new EventParamsBuilder();
            builder.putLong(duration, "duration");
            EventTracker43.trackEventAll("comment_external_share_acl_cost", builder.params);
        }

        return Unit.INSTANCE;
    }
}
