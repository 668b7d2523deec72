/*
 * Builds the parameter map for a retry event when invoked: each call creates a fresh
 * EventParamsBuilder, puts the four captured strings under enter_from, source_page, fail_reason
 * and retry_type, and returns the builder's params.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryEventParamsBuilder extends Lambda implements Function0 {
    public final String enterFrom;
    public final String sourcePage;
    public final String failReason;
    public final String retryType;

    public RetryEventParamsBuilder(String enterFrom, String sourcePage, String failReason, String retryType) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.enterFrom = enterFrom;
        this.sourcePage = sourcePage;
        this.failReason = failReason;
        this.retryType = retryType;
    }

    @Override
    public final Object invoke() {
        EventParamsBuilder evParamsBuilder = new EventParamsBuilder();
        evParamsBuilder.putSanitized("enter_from", enterFrom);
        evParamsBuilder.putSanitized("source_page", sourcePage);
        evParamsBuilder.putSanitized("fail_reason", failReason);
        evParamsBuilder.putSanitized("retry_type", retryType);
        return evParamsBuilder.params;
    }
}
