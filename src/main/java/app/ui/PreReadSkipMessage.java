/*
 * Builds, only when invoked, a log line for a skipped pre-read request. The line records the
 * usePreRead flag and the identity hash of the deferred collector, so lines naming the same
 * collector instance can be matched.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

import kotlin.jvm.functions.Function0;

public final class PreReadSkipMessage extends LambdaBase implements Function0 {
    public final boolean usePreRead;
    public final ValueErrorCollector<ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>>> deferred;

    public PreReadSkipMessage(boolean preread, ValueErrorCollector<ObservableRequest<MixMallPageResponse<ECMixMallPageDTO>>> collector) {
        super(0);
        this.usePreRead = preread;
        this.deferred = collector;
    }

    @Override
    public final Object invoke() {
        // Produces text such as "PREREAD_SKIP_REQUEST reason=reuse_deferred usePreRead=true
        // deferred=12345". The hash comes from identity, not from the collector's own hashCode.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PREREAD_SKIP_REQUEST reason=reuse_deferred usePreRead=").append(usePreRead).append(" deferred=").append(System.identityHashCode(deferred)));
    }
}
