/*
 * A coroutine body that asks PhotoModePreloadStrategy to preload the images next to a captured
 * index for the component's current item. create copies the component, context and index onto a
 * new continuation. invoke runs that copy with Unit, and invokeSuspend does the work once, between
 * trace markers, without suspending.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocable;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent$preloadHorizontalImage$1", f = "PhotoSlideViewPagerComponent.kt", l = {}, m = "invokeSuspend")
public final class PreloadHorizontalImageAction extends SuspendLambda implements Function2 {
    public final PhotoSlideViewPagerComponent this$0;
    public final Context $context;
    public final int $index;

    public PreloadHorizontalImageAction(PhotoSlideViewPagerComponent photoSlideViewPagerComponent, Context context, int i, Continuation<? super PreloadHorizontalImageAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = photoSlideViewPagerComponent;
        this.$context = context;
        this.$index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the captured component, context and index carry
        // over.
        return (Continuation<Unit>) (Continuation) new PreloadHorizontalImageAction(this.this$0, this.$context, this.$index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendInvocable) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PhotoSlideViewPagerComponent@2e84.preloadHorizontalImage$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any preload starts.
        ResultKt.throwOnFailure(obj);
        String str = null;
        // The item state is read when the body runs, not when it is created, so a later cellInfo
        // is used.
        CellInfo cellInfo = this.this$0.getItemState().cellInfo;
        // Without cellInfo the page key stays null, and the preload is still requested with it.
        if (cellInfo != null) {
            str = cellInfo.pageKey;
        }
        // The item comes from the component's VideoItemParams, and the final argument is false for
        // every call from here.
        PhotoModePreloadStrategy.preloadAdjacentImages(this.$context, ((VideoItemParams) ItemParamsProvider.getParams(this.this$0)).getAweme(), str, this.$index, false);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PhotoSlideViewPagerComponent@2e84.preloadHorizontalImage$1");
        return unit;
    }
}
