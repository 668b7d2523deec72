/*
 * Progress listener matching the A variant, except that the posted runnable gets 1 as its last
 * argument, the only difference between the two.
 */
package app.ui;

import Y.ARunnableS0S0400010_7;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class ReverseProgressDispatchB implements ProgressListener7 {
    public final VideoSlotEditor host;
    public final NLETrackSlot slot;
    public final ReverseProgressListener2 listener;
    public final ReverseProgressData data;

    public ReverseProgressDispatchB(VideoSlotEditor host, NLETrackSlot slot, ReverseProgressListener2 listener, ReverseProgressData data){
        this.host = host;
        this.slot = slot;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onProgress(double single) {
        // The value is captured per call, so each posted runnable carries the progress reported at
        // that moment.
        VideoSlotEditor engine = this.host;
        ViewUtils5.postRunnable(engine.uiHost,
                new ARunnableS0S0400010_7(engine, slot, listener, single, data, 1));
    }
}
