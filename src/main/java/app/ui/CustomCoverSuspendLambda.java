/*
 * A coroutine body that loads a custom cover bitmap from a path and merges cover text onto it when
 * the edit model has both a cover publish model and an effect text model. The result goes into the
 * shared ObjectRef, which the caller reads after the coroutine finishes. create builds a fresh
 * instance with the same captured values, and invoke creates one and runs it at once. The body has
 * no suspension points, so one invokeSuspend call runs it to the end.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverHelper$processCustomCoverInPicMode$1$1", f = "ChooseCoverHelper.kt", l = {}, m = "invokeSuspend")
public final class CustomCoverSuspendLambda extends SuspendLambda implements Function2 {
    public final String $coverPath;
    public final VideoPublishEditModel $editModel;
    public final ObjectRef<Bitmap> $bitmapRef;

    public CustomCoverSuspendLambda(String str, VideoPublishEditModel videoPublishEditModel, ObjectRef<Bitmap> objectRef, Continuation<? super CustomCoverSuspendLambda> continuation) {
        // Arity 2 matches Function2: a receiver plus the continuation.
        super(2, continuation);
        this.$coverPath = str;
        this.$editModel = videoPublishEditModel;
        this.$bitmapRef = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CustomCoverSuspendLambda(this.$coverPath, this.$editModel, this.$bitmapRef, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new instance, so repeated calls do not share any per-run state
        // beyond the captured references.
        return ((CustomCoverSuspendLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChooseCoverHelper@ec4.processCustomCoverInPicMode$1$1");
        // The COROUTINE_SUSPENDED marker is fetched but never returned, because nothing here
        // suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any loading starts.
        ResultKt.throwOnFailure(obj);
        Bitmap loadCoverBitmap = VideoCoverHelper.loadCoverBitmap(this.$coverPath);
        if (this.$editModel.getCoverPublishModel() != null) {
            CoverPublishModel coverPublishModel = this.$editModel.getCoverPublishModel();
            // Text is merged only onto a non-null bitmap. A failed load leaves null, and a missing
            // cover model leaves the plain loaded bitmap.
            if (coverPublishModel != null && coverPublishModel.getEffectTextModel() != null && loadCoverBitmap != null) {
                CoverPublishModel coverPublishModel2 = this.$editModel.getCoverPublishModel();
                if (coverPublishModel2 != null) {
                    EffectTextModel effectTextModel = coverPublishModel2.getEffectTextModel();
                    if (effectTextModel != null) {
                        loadCoverBitmap = effectTextModel.mergeCoverText(loadCoverBitmap);
                    } else {
                        loadCoverBitmap = null;
                    }
                } else {
                    loadCoverBitmap = null;
                }
            }
        }
        // The result is published even when it is null, so the caller must handle a missing cover.
        this.$bitmapRef.element = loadCoverBitmap;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChooseCoverHelper@ec4.processCustomCoverInPicMode$1$1");
        return unit;
    }
}
