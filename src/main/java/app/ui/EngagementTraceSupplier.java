/*
 * A zero-argument function that, on each invoke, returns the instance from
 * EngagementTraceImpl.getInstance() without caching it here.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.engagement.trace.EngagementTraceImpl;

import kotlin.jvm.functions.Function0;

public final class EngagementTraceSupplier extends Lambda implements Function0 {

    public EngagementTraceSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EngagementTraceImpl.getInstance();
    }
}
