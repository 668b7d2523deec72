/*
 * Kotlin suspend lambda that opens a route from a view holder's context when run. create copies
 * the captured holder and route into a fresh instance bound to the completion, and invoke builds
 * one and runs its body with Unit. The body never suspends, so it completes in one pass and
 * returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.userright.SeaUserRightViewHolderV2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.userright.SeaUserRightViewHolderV2$onClick$1$1$2", f = "SeaUserRightViewHolderV2.kt", l = {}, m = "invokeSuspend")
public final class PdpUserRightOpenRouteCoroutine extends SuspendLambda implements Function1 {
    public final SeaUserRightViewHolderV2 holder;
    public final String route;

    public PdpUserRightOpenRouteCoroutine(SeaUserRightViewHolderV2 seaUserRightViewHolderV2, String str, Continuation<? super PdpUserRightOpenRouteCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.holder = seaUserRightViewHolderV2;
        this.route = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PdpUserRightOpenRouteCoroutine(this.holder, this.route, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj) {
        return ((PdpUserRightOpenRouteCoroutine) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body runs inside a trace section under a fixed label, which is closed after the
        // route opens.
        TraceLogger.beginSection("SeaUserRightViewHolderV2@63a3.onClick$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Resuming with a failed result rethrows its exception here, before any navigation.
        ResultKt.throwOnFailure(obj);
        View view = this.holder.itemView;
        // A holder with no itemView yields a null context, which is passed to the router as is.
        SmartRouter.buildRoute(view != null ? view.getContext() : null, this.route).open();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SeaUserRightViewHolderV2@63a3.onClick$1$1$2");
        return unit;
    }
}
