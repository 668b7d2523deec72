/*
 * Carries a float and a target object to one of three tasks chosen by taskIndex, and each task
 * casts target to the type it expects. Task 0 checks a LivePlayerLog flag inside a trace section.
 * Task 1 scales the float into an integer volume, stores it on a LyraxPlayerController and
 * forwards it to the controller's subscriber. Task 2 sends the float as a bitrate ratio in a
 * TEBundle through a StreamControlAdapter's controller.
 */
package Y;

import X.LivePlayerLog;
import X.LyraxPlayerController;
import X.StreamControlAdapter;
import X.TraceLogger;

import com.ss.lyrax.ILyraxSubscriber;
import com.ss.ttlivestreamer.core.utils.TEBundle;

public class ARunnableS7S0100001_20 implements Runnable {
    public final int taskIndex;
    public float amount;
    /**
     * Must be of the type the chosen task casts to, or run throws ClassCastException.
     */
    public Object target;

    /**
     * Arguments come in the order amount, target, index, while the index is stored first.
     */
    public ARunnableS7S0100001_20(float f, Object obj, int i) {
        this.taskIndex = i;
        this.amount = f;
        this.target = obj;
    }

    public static final void run$0(ARunnableS7S0100001_20 runnable) {
        LivePlayerLog playerLog = (LivePlayerLog) runnable.target;
        float num = runnable.amount;
        // getClass is called only to throw NullPointerException when target is null.
        playerLog.getClass();
        TraceLogger.begin("LivePlayerLog@554c.markStart$1L$1L");
        if (playerLog.enabled && !(num < 0.0f)) {
            playerLog.getClass();
            TraceLogger.end("LivePlayerLog@554c.markStart$1L$1L");
            return;
        }
        TraceLogger.end("LivePlayerLog@554c.markStart$1L$1L");
    }

    public static final void run$1(ARunnableS7S0100001_20 runnable) {
        float num = runnable.amount;
        LyraxPlayerController lyraxram = (LyraxPlayerController) runnable.target;
        TraceLogger.begin("LyraxPlayerImpl@d373.setVolume$1L");
        // Multiplies by 400 and truncates toward zero: 0.5 gives 200, 1.0 gives 400, and 0.0026
        // gives 1.
        int i = (int) (num * 400);
        // The volume is stored on the controller even when no subscriber is attached.
        lyraxram.volume = i;
        ILyraxSubscriber subscriber = lyraxram.subscriber;
        if (subscriber != null) {
            subscriber.setAudioPlaybackVolume(i);
        }
        TraceLogger.end("LyraxPlayerImpl@d373.setVolume$1L");
    }

    public static final void run$2(ARunnableS7S0100001_20 runnable) {
        StreamControlAdapter adapter = (StreamControlAdapter) runnable.target;
        float num = runnable.amount;
        adapter.getClass();
        TraceLogger.begin("LiveStream@24e7.initBmfVideoFilters$1$onBitrateRatioChange$1L");
        TEBundle params = new TEBundle();
        params.setString("from", "videoDenoise");
        // The float is widened to double; the "from" key marks the change as coming from video
        // denoise.
        params.setDouble("bitrateRatio", num);
        adapter.controller.updateParams(params);
        // Release follows updateParams, so the bundle must not be used after this line.
        params.release();
        TraceLogger.end("LiveStream@24e7.initBmfVideoFilters$1$onBitrateRatioChange$1L");
    }

    @Override
    public final void run() {
        // Any index other than 0–2 runs nothing.
        switch (taskIndex) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
