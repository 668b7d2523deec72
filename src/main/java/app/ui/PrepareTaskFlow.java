/*
 * Wraps the downstream collector in an AigcPublishLambda with variant tag 1, which also holds the
 * creative info, forwarded media, share extras and context stored here. It then collects the
 * upstream flow into that wrapper. The flow is typed to emit ForwardVideoDataWrapper values.
 */
package app.ui;

import Y.AigcPublishLambda;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import kotlin.Unit;

import kotlinx.coroutines.flow.b;

public final class PrepareTaskFlow implements FlowSource3<ForwardVideoDataWrapper> {
    public final FlowSource3 upstream;
    public final CreativeInfo creativeInfo;
    public final ForwardMedia media;
    public final ShareExtraBase shareExtra;
    public final Context context;

    @Override
    public final Object collect(ValueCollector flowCollector, ContinuationHandle continuation) {
        Object collect = this.upstream.collect(new AigcPublishLambda(flowCollector, creativeInfo, media, shareExtra, context, 1), continuation);
        // If upstream collection suspends, its marker is returned so the caller suspends too;
        // otherwise collection has finished and Unit is returned.
        if (collect == CoroutineMarkers.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public PrepareTaskFlow(b flow, CreativeInfo creativeInfo, ForwardMedia forwardMedia, ShareExtraBase shareExtraBase, Context context) {
        upstream = flow;
        this.creativeInfo = creativeInfo;
        media = forwardMedia;
        shareExtra = shareExtraBase;
        this.context = context;
    }
}
