/*
 * A suspend block that writes a bitmap to a file resolved from a path and reports it as an
 * ImageSynthesisResult. create clones the block with the same path and bitmap for a new
 * completion, and invoke creates a clone and runs it at once. invokeSuspend rethrows a failed
 * resumed value, asks the directory manager for a file matching the absolute path, saves the
 * bitmap there and returns the file path with the bitmap's size.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;

import java.io.File;
import java.nio.file.Path;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c="com.ss.android.ugc.aweme.wavepublish.story.RevealStorySynthesisTask$synthesizeRevealStoryImage$4$1", f="RevealStorySynthesisTask.kt", l={}, m="invokeSuspend")
public final class RevealStoryImageSynthesis extends _0mlP implements Function2 {
    public final Bitmap bitmap;
    public final Path path;

    public RevealStoryImageSynthesis(Path path, Bitmap bitmap, _03KS<? super RevealStoryImageSynthesis> continuation) {
        super(2, (_03KS) continuation);
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new RevealStoryImageSynthesis(path, bitmap, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger._systrace_begin$wechatBacktrace("RevealStorySynthesisTask@353b.synthesizeRevealStoryImage$4$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        // If the manager returns no file, nothing is written and the block returns null.
        File file = AutoCutSettings.directoryManager.getFile(path.toAbsolutePath().toString());
        ImageSynthesisResult imageSynthesisResult = null;
        if (file != null) {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            BitmapCodec.save(100, format, bitmap, file);
            // Width and height come from the bitmap in memory, not from the saved file.
            imageSynthesisResult = new ImageSynthesisResult(file.getAbsolutePath(), bitmap.getWidth(), bitmap.getHeight(), 0, null, null, null, null, null);
        }
        TraceLogger._systrace_end$wechatBacktrace("RevealStorySynthesisTask@353b.synthesizeRevealStoryImage$4$1");
        return imageSynthesisResult;
    }
}
