/*
 * Three-argument suspend step that pairs a canvas data wrapper with a prepare result for
 * photo-mode media. invoke makes a fresh instance for each call, stores the first two arguments as
 * state and result, and runs invokeSuspend. That step formats the author's name, builds a new
 * prepare result from it and returns a new wrapper. The wrapper holds the creative info, the
 * media, the sticker config, the incoming callback and share-to-story type, a newly created canvas
 * and the media's AIGC label type.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import kotlin.Unit;

@DebugMetadataInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.Forward2StoryEnvironment$createPhotoModeImageCanvasPrepareTaskFlow$2", f = "Forward2StoryEnvironment.kt", l = {}, m = "invokeSuspend")
public final class PhotoModeCanvasPrepareFlow2
        extends SuspendFunctionLambda
        implements ThreeArgCallback {
    public final CreativeInfo info;
    public final ForwardMedia media;
    public ForwardCanvasDataWrapper state;
    public PrepareResult result;
    public final Context context;
    public final CanvasStickerConfig provider;

    public PhotoModeCanvasPrepareFlow2(Context context, CreativeInfo creativeInfo, ForwardMedia forwardMedia, CanvasStickerConfig canvasStickerConfig, CoroutineContinuation continuation) {
        // The 3 passed to the superclass matches the three arguments that invoke receives.
        super(3, continuation);
        this.info = creativeInfo;
        this.media = forwardMedia;
        this.context = context;
        this.provider = canvasStickerConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps state and result separate between invocations, and the
        // third argument must be the continuation.
        PhotoModeCanvasPrepareFlow2 forward2StoryEnvironment2 = new PhotoModeCanvasPrepareFlow2(this.context, this.info, this.media, this.provider, (CoroutineContinuation) obj3);
        forward2StoryEnvironment2.state = (ForwardCanvasDataWrapper) obj;
        forward2StoryEnvironment2.result = (PrepareResult) obj2;
        return forward2StoryEnvironment2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Forward2StoryEnvironment@d506.createPhotoModeImageCanvasPrepareTaskFlow$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // throwOnFailure runs first, so a failure result passed in stops the step before any work
        // is done.
        ResultUtils.throwOnFailure(obj);
        ForwardCanvasDataWrapper forward2StoryEnvironment = this.state;
        PrepareResult result = this.result;
        ForwardMedia forwardMedia = this.media;
        ForwardMedia forwardMedia2 = forwardMedia;
        String s = AuthorNameFormatter.formatName(forwardMedia2.getAuthor());
        PrepareResult prepareResult = AuthorNameFormatter.createPrepareResult(forwardMedia, s, forward2StoryEnvironment.callback, this.context, result, this.provider);
        // The callback and share-to-story media type are carried over from the incoming wrapper,
        // while the prepare result and canvas are new.
        ForwardCanvasDataWrapper forward2StoryEnvironment2 = new ForwardCanvasDataWrapper(this.info, this.media, this.provider, forward2StoryEnvironment.callback, prepareResult, CanvasFactory.create(this.context), this.media.getOriginVideoAIGCLabelType(), 8, forward2StoryEnvironment.shareToStoryMediaType);
        TraceLogger.end("Forward2StoryEnvironment@d506.createPhotoModeImageCanvasPrepareTaskFlow$2");
        return forward2StoryEnvironment2;
    }
}
