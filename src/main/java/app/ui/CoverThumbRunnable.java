/*
 * A Runnable that forwards its seven captured values to CoverHelperSingleton.setVideoThumbImage,
 * so the call can be posted and run later. The call sits inside a TraceLogger begin/end pair, and
 * throwables that ExceptionFilter.isIgnorable accepts are swallowed.
 */
package app.ui;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VERecordData;

public final class CoverThumbRunnable implements Runnable {
    public final VERecordData recordData;
    public final Pair<Integer, Integer> pair;
    public final VideoPublishEditModel editModel;
    public final DraweeImageView coverHelper;
    public final HostActivity activity;
    public final PublishCallback callback;
    public final LifecycleOwner lifecycleOwner;

    public CoverThumbRunnable(VERecordData recordData, Pair<Integer, Integer> pair, VideoPublishEditModel editModel,
                              DraweeImageView coverHelper, HostActivity activity, PublishCallback callback, LifecycleOwner lifecycleOwner) {
        this.recordData = recordData;
        this.pair = pair;
        this.editModel = editModel;
        this.coverHelper = coverHelper;
        this.activity = activity;
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void run() {
        // The trace starts before the try, so it is open whether or not the call throws.
        TraceLogger.begin("ChooseCoverHelper@ec4.setVideoThumbImage$7");
        try {
            CoverHelperSingleton.setVideoThumbImage(
                recordData,
                pair,
                editModel,
                coverHelper,
                activity,
                callback,
                lifecycleOwner
            );
        } catch (Throwable throwable) {
            // An ignorable throwable is dropped and execution goes on to close the trace; any
            // other throwable is rethrown, which leaves this method before TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(throwable)) throw throwable;
        }
        TraceLogger.end("ChooseCoverHelper@ec4.setVideoThumbImage$7");
    }
}
