/*
 * Runs the deferred chosen-result work on the executor. It reads the creative info from the
 * short-video context and passes it, with the media list, to
 * ForwardIntentFactory.processChosenMedia. A MediaPickCompletion carrying every captured argument,
 * including the chosen time, goes along with them. Begin and end trace markers bracket the run,
 * and ExceptionFilter decides whether a throwable is swallowed or rethrown.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;

public final class ChosenResultTask implements Runnable {
    public final int requestCode;
    public final int resultCode;
    public final int chooseMode;
    public final long chosenTime;
    public final Intent intent;
    public final ShortVideoContext shortVideoContext;
    public final ChosenResultHandler handler;
    public final ArrayList<MediaModel> mediaList;

    @Override
    public final void run() {
        String str = "OnThisDayPhotoMvChosenResultImpl@f2ca.onChosenResultAfterShowDialog$1";
        TraceLogger.begin(str);
        try {
            ShortVideoContext shortVideoContext = this.shortVideoContext;
            // A null context throws a NullPointerException here, which then goes through the
            // filter below.
            CreativeInfo creativeInfo = shortVideoContext.creativeInfo;
            ForwardIntentFactory.processChosenMedia(creativeInfo, this.mediaList, new MediaPickCompletion(this.requestCode, this.resultCode, this.chooseMode, this.chosenTime, this.intent, shortVideoContext, this.handler, this.mediaList));
        } catch (Throwable th) {
            if (ExceptionFilter.shouldSuppress(th)) {
                // The suppressed path must end the trace itself, because its return skips the end
                // call at the bottom.
                TraceLogger.end(str);
                return;
            }
            // A throwable the filter does not suppress propagates to the thread running the task.
            throw th;
        }
        TraceLogger.end(str);
    }

    /**
     * Argument order differs from field order: request code, result code and choose mode come
     * first, then the chosen time.
     */
    public ChosenResultTask(int i, int i2, int i3, long j, Intent intent, ShortVideoContext shortVideoContext, ChosenResultHandler chosenResultHandler, ArrayList arrayList) {
        this.shortVideoContext = shortVideoContext;
        this.mediaList = arrayList;
        this.chosenTime = j;
        this.handler = chosenResultHandler;
        this.requestCode = i;
        this.resultCode = i2;
        this.intent = intent;
        this.chooseMode = i3;
    }
}
