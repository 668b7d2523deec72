/*
 * Receives camera frames as a named video node and forwards each to the owner's current video
 * layer; onData takes the same path as onFrame. It also reports an average render count read from
 * the sink behind that layer, or -1 when no such sink is reachable.
 */
package app.ui;

import android.os.Bundle;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;

public final class CameraVideoSink extends com.ss.ttlivestreamer.core.engine.VideoSink {
    public final LiveCoreImpl owner;

    public CameraVideoSink(LiveCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public final String getNodeName() {
        return "mCameraVideoSink";
    }

    @Override
    public final void onData(VideoFrame frame, Bundle extra) {
        this.onFrame(frame);
    }

    @Override
    public final void OnDiscardedFrame() {
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        // Makes message 28 a one-shot: it is sent on the first frame after pendingPreview is set,
        // then the flag is cleared; stat 30 below works the same way with screenModeIgnored.
        if (owner.pendingPreview) {
            owner.sendMessage(28, owner.clock.now(), 0);
            owner.pendingPreview = false;
        }
        LiveStreamCore holder1 = owner.liveStreamCore;
        if (holder1 != null && !holder1.screenModeIgnored) {
            holder1.reportLiveCoreStat(30, holder1.clock.now(), 0);
            holder1.screenModeIgnored = true;
        }
        VideoLayer view = owner.videoLayer;
        if (view != null) {
            view.onFrame(frame);
        }
    }

    @Override
    public final float getAvgRenderCountAndInvalidate() {
        VideoLayer umbrellaView = owner.videoLayer;
        // A null videoLayer fails both instanceof checks, so the result stays -1.
        boolean isManager = (Object) umbrellaView instanceof LayerManager;
        float rate = -1.0F;
        if (isManager) {
            VideoSink sink = ((LayerManager) (Object) umbrellaView).sink;
            return sink != null ? sink.getAvgRenderCountAndInvalidate() : rate;
        }
        if (umbrellaView instanceof LayerWrapper) {
            VideoSink sink = (((LayerWrapper) umbrellaView).layer).sink;
            if (sink != null) {
                rate = sink.getAvgRenderCountAndInvalidate();
            }
        }
        return rate;
    }

}
