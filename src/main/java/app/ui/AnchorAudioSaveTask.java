/*
 * Runnable that stamps the queue item with the current time, writes its commentary audio bytes to
 * a fixed-name cache file, then posts an AnchorPlaybackRunnable carrying that file's path to the
 * player's main handler. Any Exception on the way becomes a completion report with an "Anchor:
 * exception" message plus an error log, so the callback learns of the failure instead of the task
 * crashing. run wraps the work in trace markers and rethrows only Throwables that ExceptionFilter
 * does not treat as ignorable.
 */
package app.ui;

import app.lambda.AnchorPlaybackRunnable;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;

/**
 * Saves the anchor's AI commentary audio stream to a cache file and posts its playback.
 */
public final class AnchorAudioSaveTask implements Runnable {
    public final AICommentaryQueueData queueData;
    public final PlayCallback2 callback;

    public AnchorAudioSaveTask(AICommentaryQueueData data, AnchorPlayCallback playCallback) {
        this.queueData = data;
        this.callback = playCallback;
    }

    public final void saveAudioStreamToFile() {
        try {
            AiCommentaryPlayer QueueData = AiCommentaryPlayer.instance;
            AICommentaryQueueData localQueueItem = this.queueData;
            QueueData.getClass();

            // Records the current time on the shared queue item before any file work starts.
            localQueueItem.durationMs = ClockUtil2.currentTimeMillis();
            // Every call targets the same file name in the host cache directory.
            File file = new ManagedFile(ViewUtils5.getCacheDirectory(DisplayUtils3.getHostContext()), "ai_commentary_anchor_audio.aac");
            FileOutputStream output = new FileOutput(file);
            try {
                output.write(this.queueData.commentary.audioStream);
            } catch (Throwable writeError) {
                CloseableKt.closeFinally(output, writeError);
                throw writeError;
            }
            CloseableKt.closeFinally(output, null);

            String filePath = file.getAbsolutePath();
            // With a path, playback is posted to the main handler; the null branch instead reports
            // failure with no commentary id.
            if (filePath != null) {
                ViewUtils5.postRunnable(AiCommentaryPlayer.mainHandler, new AnchorPlaybackRunnable(this.queueData, filePath, this.callback, 0));
                return;
            }

            AiCommentaryPlayer.onAnchorPlayComplete(this.callback, null, "Anchor: filePath is null");
            return;
        } catch (Exception e) {
            AiCommentaryPlayer logQueueDataCacheValue = AiCommentaryPlayer.instance;
            PlayCallback2 callbackMaybe2 = this.callback;
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("Anchor: exception ");
            builder.append(e);
            String errorMessage = StringBuilderUtils.build(builder);

            logQueueDataCacheValue.getClass();
            AiCommentaryPlayer.onAnchorPlayComplete(callbackMaybe2, null, errorMessage);
            Logger26.error("AICommentaryPlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveAudioStreamToFile: e ").append(e)));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AICommentaryPlayer@aab7.startPlayForAnchor$1");
        try {
            saveAudioStreamToFile();
        } catch (Throwable QueueData) {
            if (!ExceptionFilter.isIgnorable(QueueData)) {
                throw QueueData;
            }
        }
        TraceLogger.end("AICommentaryPlayer@aab7.startPlayForAnchor$1");
    }
}
