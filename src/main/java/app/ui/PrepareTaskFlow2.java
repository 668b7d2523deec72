/*
 * Flow that wraps an upstream flow. collect hands the upstream a collector built from the
 * downstream collector, the creative info, the media, the sticker config and the context, so
 * nothing runs until collect is called.
 */
package app.ui;

import Y.AigcPublishLambda;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import kotlin.Unit;

public final class PrepareTaskFlow2
        implements FlowSource<ForwardVideoDataWrapper> {
    public final CreativeInfo info;
    public final CanvasConfig provider;
    public final FlowSource upstream;
    public final ForwardMedia media;
    public final Context context;

    public PrepareTaskFlow2(SourceFlow upstreamFlow, CreativeInfo creativeInfo, ForwardMedia forwardMedia, CanvasStickerConfig canvasStickerConfig, Context context) {
        this.upstream = upstreamFlow;
        this.info = creativeInfo;
        this.media = forwardMedia;
        this.provider = canvasStickerConfig;
        this.context = context;
    }

    @Override
    public final Object collect(FlowValueCollector flowCollector, CoroutineContinuation continuation) {
        Object object = this.upstream.collect(new AigcPublishLambda(flowCollector, this.info, this.media, this.provider, this.context, 3), continuation);
        // Passes the suspended marker through when the upstream suspends, and otherwise returns
        // Unit to signal completion.
        return object == CoroutineIntrinsics.getCoroutineSuspended() ? object : Unit.INSTANCE;
    }
}
