/*
 * Throttles face-detection results into handler messages for the video widget.
 */
package app.ui;

import android.os.Message;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

public final class FaceDetectCallback implements FaceDetectListener {
    public final VideoWidget widget;

    public FaceDetectCallback(VideoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onFaceDetectResultCallback(int faceCount) {
        // Forwards only while an update is pending or guidance is active. It forwards at most once
        // per widget.progressPercent milliseconds since lastEventTime.
        if ((widget.isPendingUpdate || GuidanceState.active) && System.currentTimeMillis() - widget.lastEventTime > widget.progressPercent) {
            widget.lastEventTime = System.currentTimeMillis();
            // Dropping queued 101 messages first leaves only the newest face count waiting.
            widget.handler.removeMessages(101);
            Message obtain = Message.obtain();
            obtain.what = 101;
            obtain.obj = faceCount;
            widget.handler.sendMessage(obtain);
        }
    }
}
