/*
 * Coroutine body that loads one drawable, named by a fixed group and file, from ImageLoader9 and
 * returns it as the coroutine result. Matching TraceLogger begin and end markers with the same
 * label wrap the load. invoke and create each build a fresh instance bound to the continuation
 * they are given. invoke then runs invokeSuspend directly with Unit, so each call performs exactly
 * one load.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.rank.impl.list.viewbinder.RankListItemViewBinder$RankListItemViewHolder$loadUserDescriptionImageAsync$1$dividerDownloadTask$1", f = "RankCommonItemsVB.kt", l = {}, m = "invokeSuspend")
public final class ContributorCountDrawableLoader extends SuspendLambda implements Function2 {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RankListItemViewBinder$RankListItemViewHolder@d411.loadUserDescriptionImageAsync$1$dividerDownloadTask$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, that exception is rethrown here and the
        // load never starts.
        ResultKt.throwOnFailure(result);
        // There is no suspension point, so the whole block finishes in this single invokeSuspend
        // call.
        Drawable drawable = ImageLoader9.loadDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_divider.png");
        TraceLogger.end("RankListItemViewBinder$RankListItemViewHolder@d411.loadUserDescriptionImageAsync$1$dividerDownloadTask$1");
        return drawable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The receiver is ignored; a new instance is built for the completion instead of reusing
        // this one.
        return new ContributorCountDrawableLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ContributorCountDrawableLoader(Continuation<? super ContributorCountDrawableLoader> continuation) {
        // Arity 2 matches the Function2 shape of receiver plus completion.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped; only the continuation is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new ContributorCountDrawableLoader((Continuation) continuation);
    }
}
