/*
 * Coroutine body that saves a bitmap as a PNG file at a temporary path derived from a name. It
 * returns a Pair of the file's Uri and the file, or null when the path check rejects the path or
 * any step of saving throws. invoke makes a fresh copy through create and runs it once with Unit;
 * the body never suspends, so the result is returned directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel;

import java.io.File;
import java.io.OutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.vm.TakoRecordFragmentViewModel$onPhotoPreviewStart$2$result$1", f = "TakoRecordFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoPreviewSaveContinuation extends SuspendBlock implements Function2 {
    public final String name;
    public final TakoRecordFragmentViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoRecordFragmentViewModel@f921.onPhotoPreviewStart$2$result$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure delivered as the resume value is rethrown before any file work starts.
        ResultUtils.throwOnFailure(obj);
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        String str = this.name;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // Example: name "abc" becomes "_abc" before it is turned into a temp path.
        String fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('_').append(str));
        String tempPath = TakoImageUploadAuthConfigCache.toTempPath(fileName);
        Pair result = null;
        // If a0.LJJJ returns true for the temp path, nothing is written and null is returned.
        if (!a0.LJJJ(tempPath)) {
            String outputPath;
            // The format is fixed to PNG, so only the first case runs. Each case takes the path
            // returned by a0.LJJLJLI for '.' and the temp path, then adds an extension.
            switch (compressFormat) {
                case PNG:
                    outputPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(a0.LJJLJLI('.', tempPath, tempPath)).append(".png"));
                    break;
                case WEBP:
                    outputPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(a0.LJJLJLI('.', tempPath, tempPath)).append(".webp"));
                    break;
                default:
                    outputPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(a0.LJJLJLI('.', tempPath, tempPath)).append(".jpg"));
                    break;
            }
            LocalFile parentFile = new LocalFile(outputPath);
            File absoluteFile = parentFile.getParentFile();
            if (absoluteFile != null) {
                // Parent directories are created first; if mkdirs fails, the error shows up when
                // the stream is opened and ends in the outer catch.
                absoluteFile.mkdirs();
            }
            try {
                OutputStream fileOutput = new FileOutput(parentFile);
                try {
                    // Quality 100 is the maximum, and PNG compression is lossless, so the quality
                    // value does not change the output.
                    bitmap.compress(compressFormat, 100, fileOutput);
                    fileOutput.flush();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the stream with the original error attached, then rethrows it to
                        // the outer catch, which leaves the result null.
                        CloseableUtils.closeFinally(fileOutput, th);
                        throw th2;
                    }
                }
                // On success the stream is closed before the Uri is built, so the file is complete
                // when it is handed out.
                CloseableUtils.closeFinally(fileOutput, null);
                Uri uri = ImagePickerHelper.toUri(context, parentFile);
                // The Pair exists only when opening, compressing, flushing, closing and the Uri
                // conversion all finished without throwing.
                result = new Pair<>(uri, parentFile);
            } catch (Throwable th3) {
                // Any failure while saving leaves the result null.
            }
        }
        TraceLogger.end("TakoRecordFragmentViewModel@f921.onPhotoPreviewStart$2$result$1");
        return result;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PhotoPreviewSaveContinuation(TakoRecordFragmentViewModel takoRecordFragmentViewModel, Context context, Bitmap bitmap, String str, CoroutineContinuation<? super PhotoPreviewSaveContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = takoRecordFragmentViewModel;
        this.context = context;
        this.bitmap = bitmap;
        this.name = str;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PhotoPreviewSaveContinuation(this.viewModel, this.context, this.bitmap, this.name, (CoroutineContinuation) continuation);
    }
}
