/*
 * Stream listener whose callbacks all have empty bodies. They cover first frame, ratio, loading,
 * buffering, pause and resume, playing, status, info, duration, stats, stop, completion, errors,
 * and stream attach and detach. Passing it wherever a stream listener is required produces no
 * reaction to any event. The constructor takes a DataChannel and keeps nothing from it.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EmptyLiveStreamListener implements StreamListener2 {
    @Override
    public void onFirstFrame() {
    }

    @Override
    public void onRatioChanged(float f) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStreamDetached(LiveStreamBase liveStreamBase, Cert cert) {
    }

    @Override
    public void onPlayingChanged(boolean z) {
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStatusChanged(int i) {
    }

    @Override
    public void onStreamStart() {
    }

    @Override
    public void onBufferEnd() {
    }

    @Override
    public void onStats(double d, double d2, double d3) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStreamError(int i, int i2, String str) {
    }

    @Override
    public void onStreamAttached(LiveStreamBase liveStreamBase, Cert cert) {
    }

    @Override
    public void onDurationUpdate(long j) {
    }

    @Override
    public void onInfo(int i) {
    }

    public EmptyLiveStreamListener(DataChannel dataChannel) {
    }
}
