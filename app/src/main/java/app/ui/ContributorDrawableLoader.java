/*
 * Coroutine body that fetches a single drawable from ImageLoader9, using a fixed group and file
 * name, and hands it back as the result. The load sits between TraceLogger begin and end calls
 * that share one label. create and invoke both produce a new instance tied to the supplied
 * continuation. invoke runs that instance's invokeSuspend immediately with Unit, so every call
 * loads once.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.rank.impl.list.viewbinder.RankListItemViewBinder$RankListItemViewHolder$loadUserDescriptionImageAsync$1$heartIconDownloadTask$2", f = "RankCommonItemsVB.kt", l = {}, m = "invokeSuspend")
public final class ContributorDrawableLoader extends SuspendLambda implements Function2 {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RankListItemViewBinder$RankListItemViewHolder@d411.loadUserDescriptionImageAsync$1$heartIconDownloadTask$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any image work begins.
        ResultKt.throwOnFailure(result);
        // No suspension happens, so the drawable is returned from this one invokeSuspend pass.
        Drawable drawable = ImageLoader9.loadDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_heart.png");
        TraceLogger.end("RankListItemViewBinder$RankListItemViewHolder@d411.loadUserDescriptionImageAsync$1$heartIconDownloadTask$2");
        return drawable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The receiver argument plays no part; only the completion continuation is used.
        return new ContributorDrawableLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ContributorDrawableLoader(Continuation<? super ContributorDrawableLoader> continuation) {
        // The arity of 2 corresponds to Function2: one receiver and one completion.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // value is not kept; the new instance depends only on the continuation.
        return (Continuation<Unit>) (Continuation) new ContributorDrawableLoader((Continuation) continuation);
    }
}
