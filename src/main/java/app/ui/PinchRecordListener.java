/*
 * Scale listener that reports a pinch through PinchEventReporter at most once while recording and
 * once while idle. Each report carries the recording state as 1 or 0, plus the session id and
 * shoot way read from the component's ShortVideoContext.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import appcontext.AppContextHolder8;

public final class PinchRecordListener extends TouchEventAdapter {
    public final RecordComponent2 recordComponent;
    /**
     * Both flags start true, and this class only ever clears them, so each state reports at most
     * once per listener instance.
     */
    public boolean pinchOnceIdle = true;
    public boolean pinchOnceRecording = true;

    public PinchRecordListener(RecordComponent2 recordComponent) {
        this.recordComponent = recordComponent;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        boolean isInRecording = recordComponent.getRecordControlApi().isRecording().getValue();
        // Example: on the first pinch while idle, isInRecording is false and pinchOnceIdle is
        // true, so it reports 0 and clears pinchOnceIdle. A later idle pinch is skipped, but a
        // first pinch during recording still reports 1.
        if ((isInRecording && pinchOnceRecording) || (!isInRecording && pinchOnceIdle)) {
            String entrance = recordComponent.getShortVideoContext().getSessionId();
            String shootWay = recordComponent.getShortVideoContext().shootWay;
            PinchEventReporter.report(isInRecording ? 1 : 0, entrance, shootWay, "pinch");
            if (isInRecording) {
                pinchOnceRecording = false;
            } else {
                pinchOnceIdle = false;
            }
        }
        return (Object) this instanceof AppContextHolder8;
    }
}
