/*
 * Runs once an anchor is shown. It reads a video URL from the anchor schema's query and, if one is
 * found, asks the preload manager to preload that single video. create copies the captured handler
 * and anchor into a fresh instance, and invoke builds that instance and runs it at once with Unit
 * as the incoming result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.multi.maker.EditorProCaptionsAnchorMaker$whenMyAnchorShown$1$1", f = "EditorProCaptionsAnchorMaker.kt", l = {}, m = "invokeSuspend")
public final class CaptionsAnchorShownAction extends SuspendLambda implements Function2 {
    public final AnchorCommonStruct $anchor;
    public final CaptionAnchorHandler this$0;

    public CaptionsAnchorShownAction(CaptionAnchorHandler captionAnchorHandler, AnchorCommonStruct anchorCommonStruct, Continuation<? super CaptionsAnchorShownAction> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = captionAnchorHandler;
        this.$anchor = anchorCommonStruct;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A new instance per call keeps each run's state separate while sharing the same captured
        // handler and anchor.
        return (Continuation<Unit>) (Continuation) new CaptionsAnchorShownAction(this.this$0, this.$anchor, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EditorProCaptionsAnchorMaker@98b6.whenMyAnchorShown$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        String schema = this.$anchor.getSchema();
        // Only a null result skips preloading; the lookup helper decides what counts as absent.
        String videoUrl = UrlQueryUtils.getQueryParameter(schema, "captions_landing_page_video");
        if (videoUrl != null) {
            PlayerServiceLocator.getInstance().getPreloadService();
            PreloadManager preloadManager = PreloadManagerHolder.INSTANCE;
            // The URL is set both directly on the model and through the builder before building.
            VideoUrlModel model = new VideoUrlModel();
            model.url = videoUrl;
            VideoUrlModelBuilder builder = new VideoUrlModelBuilder(model);
            builder.withUrl(videoUrl);
            VideoUrlModel builtModel = builder.build();
            // The single built source goes in a one-element list, with 512 passed as the preload
            // argument.
            preloadManager.preload(512, Collections.singletonList(new AwemeCardWrapper(builtModel).toSource()));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditorProCaptionsAnchorMaker@98b6.whenMyAnchorShown$1$1");
        return unit;
    }
}
