/*
 * Coroutine body that writes the cover bitmap held in the comment-forward config to the edit
 * model's cover path. invoke builds a fresh copy through create, bound to the same model and
 * config, and runs its invokeSuspend with Unit. When FeatureGate is on, the model generates a
 * cover path with extra arguments, CoverSaver does the saving, and its result becomes the return
 * value. Otherwise the bitmap is written as a PNG directly and Unit is returned, or null when the
 * config has no bitmap. There is no suspension point, so the body runs in one pass between the
 * TraceLogger begin and end calls.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.CommentForwardResolver$resolve$1$saveCoverTask$1", f = "CommentForwardResolver.kt", l = {}, m = "invokeSuspend")
public final class CommentForwardCoverSaveTask extends _0mlP implements Function2 {
    // Captured by the constructor and handed on again by create, so each new copy works on the
    // same model and config.
    public final VideoPublishEditModel model;
    public final CommentForwardConfig2 config;

    public CommentForwardCoverSaveTask(VideoPublishEditModel videoPublishEditModel, CommentForwardConfig2 commentForwardConfig2, _03KS<? super CommentForwardCoverSaveTask> continuation) {
        super(2, (_03KS) continuation);
        this.model = videoPublishEditModel;
        this.config = commentForwardConfig2;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new CommentForwardCoverSaveTask(this.model, this.config, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object str;
        TraceLogger.begin("CommentForwardResolver@871e.resolve$1$saveCoverTask$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        if (FeatureGate.isEnabled()) {
            this.model.generateVideoCoverPath(true, -2);
            CoverSaver coverSaver = CoverSaver.INSTANCE;
            VideoPublishEditModel videoPublishEditModel = this.model;
            Bitmap coverBitmap = this.config.getCoverBitmap();
            // The third saveCover argument depends only on whether the model is in photo-creation
            // mode; both values are simply passed through to CoverSaver.
            int i = PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel) ? 1001 : 1000;
            coverSaver.getClass();
            Object saveCover = CoverSaver.saveCover(videoPublishEditModel, coverBitmap, i, -1, null, 100);
            str = saveCover;
        } else {
            // The path has to be generated first, because the save below reads it back with
            // getVideoCoverPath.
            this.model.generateVideoCoverPath();
            Bitmap coverBitmap2 = this.config.getCoverBitmap();
            str = null;
            // A missing bitmap is not an error: nothing is written and the method returns null
            // instead of Unit.
            if (coverBitmap2 != null) {
                String videoCoverPath = this.model.getVideoCoverPath();
                // A null path after generateVideoCoverPath breaks a precondition, so the code
                // fails with IllegalArgumentException rather than skipping the write.
                if (videoCoverPath != null) {
                    // PNG is lossless, so the quality value of 100 does not change the output; the
                    // whole bitmap is stored.
                    BitmapSaver5.saveBitmap(coverBitmap2, videoCoverPath, Bitmap.CompressFormat.PNG, 100);
                    str = Unit.INSTANCE;
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
        }
        TraceLogger.end("CommentForwardResolver@871e.resolve$1$saveCoverTask$1");
        return str;
    }
}
