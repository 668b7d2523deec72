/*
 * Background job that saves a group of images locally for a compile task, then reports full
 * progress and posts the compile result. It reads the task's lock, cancel flag, edit model and
 * upload sink, and does the work only when the task has not been canceled. Trace markers bracket
 * the whole call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.PublishImageModel;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImageSaveLocalTask<V> implements Callable {

    public final ImageGroupCompileTask task;
    public final List<PublishImageModel> imageModels;
    public final SynthetiseResult result;
    public final boolean keepOriginal;


    public ImageSaveLocalTask(ImageGroupCompileTask task, List<PublishImageModel> imageModels, SynthetiseResult result, boolean keepOriginal) {
        this.task = task;
        this.imageModels = imageModels;
        this.result = result;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ImageGroupWaveCompileTask@9fd4.generateImageSaveLocal$3");
        // only waits until no other thread holds the lock
        synchronized (task.lock) {
        }
        // The cancel flag is read after the lock wait, so a cancel set while the lock was held
        // skips all work except the trace end.
        if (!task.canceled) {
            VideoPublishEditModel videoPublishEditModel = task.editModel;
            // The target directory is resolved from the edit model, which may be null here; the
            // images are compiled into that path.
            File file = CreativeFileResolver.resolveFile(videoPublishEditModel == null ? null : videoPublishEditModel);
            task.compileImages(file.getPath(), this.imageModels, false);
            // Full progress (1.0) is sent only when a sink is attached, and always before the
            // compile result is posted.
            UploadStateSink sink = task.uploadStateSink == null ? null : task.uploadStateSink;
            if (sink != null) {
                sink.dispatch(new ProgressEvent(1.0f), PublishScope.OUTER);
            }

            ImageGroupCompileTask imageGroupCompileTask = task;
            SynthetiseResult result = this.result;
            // Posts the result with the keep-original choice made when the job was created.
            imageGroupCompileTask.postCompileResult(result, this.keepOriginal);
        }
        // Returns Kotlin's Unit whether or not the work ran.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageGroupWaveCompileTask@9fd4.generateImageSaveLocal$3");
        return unit;
    }
}
