/*
 * Decides, as a coroutine body, whether a cached video file looks usable. The file must exist, be
 * a regular file and be non-empty, its header must carry the MP4 marker, and
 * MediaMetadataRetriever must report a positive duration. Each failed check returns false at once,
 * and an exception in the header or duration check also yields false instead of propagating.
 * create copies the file into a new instance and keeps its first argument in scope; invoke creates
 * that instance and runs it immediately.
 */
package app.ui;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.tako.video.VideoSaveKt$isValidVideoCache$2", f = "VideoSave.kt", l = {}, m = "invokeSuspend")
public final class IsValidVideoCacheSuspendLambda extends SuspendLambda implements Function2 {
    // Receives the first argument passed to create; invokeSuspend never reads it.
    public Object scope;
    public final File videoFile;

    public IsValidVideoCacheSuspendLambda(File f, Continuation<? super IsValidVideoCacheSuspendLambda> continuation) {
        videoFile = f;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IsValidVideoCacheSuspendLambda isValidVideoCacheSuspendLambda = new IsValidVideoCacheSuspendLambda(videoFile, continuation);
        isValidVideoCacheSuspendLambda.scope = obj;
        return (Continuation<Unit>) (Continuation) isValidVideoCacheSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoSaveKt@32a8.isValidVideoCache$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered at start is rethrown before the file is touched.
        ResultUtils.throwOnFailure(obj);
        if (videoFile.exists() && videoFile.isFile() && videoFile.length() > 0) {
            File file = videoFile;
            Boolean bool = false;
            Object fileCheck;
            // An MP4 container carries the "ftyp" box marker at bytes 4..7
            try {
                FileInputStream fileInputStream = new CacheFileInputStream(file);
                boolean valid = true;
                try {
                    // Twelve bytes are requested but only the first eight are examined. A short
                    // read, for example from a 6-byte file, fails the check.
                    byte[] buffer = new byte[12];
                    int read = fileInputStream.read(buffer);
                    if (read < 8 || buffer[4] != 102 || buffer[5] != 116 || buffer[6] != 121 || buffer[7] != 112) {
                        valid = false;
                    }
                } catch (Throwable error) {
                    // A read error closes the stream with that error recorded and is then rethrown
                    // to the outer catch, which turns it into a failure result.
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableUtils.closeFinally(fileInputStream, error);
                        throw rethrown;
                    }
                }
                // Reached only when reading did not throw; the stream is closed before the verdict
                // is recorded.
                CloseableUtils.closeFinally(fileInputStream, null);
                fileCheck = valid;
                ResultBox.constructor_impl(fileCheck);
            } catch (Throwable failure) {
                fileCheck = new ResultFailure(failure);
                ResultBox.constructor_impl(fileCheck);
            }
            // A failure result counts as false, so an unreadable header makes the cache invalid.
            if (!(Boolean) (ResultBox.isFailure_impl(fileCheck) ? bool : fileCheck)) {
                Boolean invalid = false;
                TraceLogger.end("VideoSaveKt@32a8.isValidVideoCache$2");
                return invalid;
            } else {
                File file2 = videoFile;
                Object durationCheck;
                // A playable video reports a positive duration
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // Stays 0 when the duration value is null or not a number, which then fails
                    // the positive test below.
                    long durationMs = 0L;
                    try {
                        retriever.setDataSource(file2.getAbsolutePath());
                        String dur = MediaLocationExtractor.getDuration(retriever);
                        if (dur != null) {
                            Long duration = NumberParsing.toLongOrNull(dur);
                            if (duration != null) {
                                durationMs = duration;
                            }
                        }
                    } finally {
                        // release runs even when setDataSource throws. An error from release
                        // itself is wrapped and discarded, so it never changes the outcome.
                        try {
                            retriever.release();
                            ResultBox.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable e) {
                            ResultBox.constructor_impl(new ResultFailure(e));
                        }
                    }
                    // For example, "1500" parses to 1500 and passes, while "abc" leaves 0 and
                    // fails.
                    durationCheck = durationMs > 0L;
                    ResultBox.constructor_impl(durationCheck);
                } catch (Throwable e) {
                    durationCheck = new ResultFailure(e);
                    ResultBox.constructor_impl(durationCheck);
                }
                Boolean fallback = false;
                // An exception from setDataSource or from reading the duration ends as false, the
                // same as a zero duration.
                Object result = ResultBox.isFailure_impl(durationCheck) ? fallback : durationCheck;
                TraceLogger.end("VideoSaveKt@32a8.isValidVideoCache$2");
                return result;
            }
        } else {
            // A missing file, a directory or an empty file is rejected without being opened.
            Boolean missing = false;
            TraceLogger.end("VideoSaveKt@32a8.isValidVideoCache$2");
            return missing;
        }
    }
}
