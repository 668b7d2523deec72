/*
 * Three-argument suspend function that combines a ClickType5 and a ClickEventInfo into a kotlin
 * Pair. invoke builds a fresh instance with the supplied continuation, stores both values on it,
 * and runs invokeSuspend with Unit as the incoming result. invokeSuspend returns the Pair without
 * suspending, between TraceLogger markers.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerAssem$onAssemPostCreate$2$1", f = "PhotoCommentStickerAssem.kt", l = {}, m = "invokeSuspend")
public final class PhotoCommentStickerPairFunction extends SuspendLambda implements TriFunction {
    public ClickEventInfo eventInfo;
    public ClickType5 assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$2$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // first is the ClickType5 held in assem, and second is the ClickEventInfo. Either may be
        // null, since invoke casts without checks.
        Pair pair = new Pair(this.assem, this.eventInfo);
        TraceLogger.end("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$2$1");
        return pair;
    }

    public PhotoCommentStickerPairFunction(Continuation<? super PhotoCommentStickerPairFunction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ClickType5 clickType = (ClickType5) obj;
        ClickEventInfo clickEventInfo = (ClickEventInfo) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps separate invocations from sharing the two mutable fields.
        PhotoCommentStickerPairFunction photoCommentStickerPairFunction = new PhotoCommentStickerPairFunction(continuation);
        photoCommentStickerPairFunction.assem = clickType;
        photoCommentStickerPairFunction.eventInfo = clickEventInfo;
        return photoCommentStickerPairFunction.invokeSuspend(Unit.INSTANCE);
    }
}
