/*
 * Coroutine body that logs and reports a show-status event for one Aweme. It writes the tag to the
 * logger held by the controller, fetched through getValue. It then passes data to
 * HotListState.reportShowStatus: the show type and page name from info, the item's type, the item
 * itself and its request id, and the source id from source. create copies all five captured values
 * into a new instance, which invoke runs at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipfeed.player.AnalyticsController$reportAwemeShowStatus$1", f = "AnalyticsController.kt", l = {}, m = "invokeSuspend")
public final class ReportAwemeShowStatusCoroutine extends SuspendLambda implements Function2 {
    public final AnalyticsController controller;
    public final String tag;
    public final ShowStatusInfo info;
    public final FirstFrameInfo source;
    public final Aweme awemeItem;

    public ReportAwemeShowStatusCoroutine(AnalyticsController controller, String tag, ShowStatusInfo info, FirstFrameInfo source, Aweme awemeItem, Continuation<? super ReportAwemeShowStatusCoroutine> continuation) {
        super(2, continuation);
        this.controller = controller;
        this.tag = tag;
        this.info = info;
        this.source = source;
        this.awemeItem = awemeItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("AnalyticsController@1751.reportAwemeShowStatus$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((Logger23) this.controller.logger.getValue()).log(StringBuilderPool.release(StringBuilderPool.acquire().append("[reportAwemeShowStatus] ").append(this.tag)));
        // Every captured object is dereferenced without a null check, so info, source and
        // awemeItem must be non-null. The log text before this is "[reportAwemeShowStatus] "
        // followed by the tag, for example "[reportAwemeShowStatus] first" for tag "first".
        HotListState.reportShowStatus(this.info.showType, this.awemeItem.getAwemeType(), this.awemeItem, this.info.pageName, this.source.getSourceId(), this.awemeItem.getRequestId());
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("AnalyticsController@1751.reportAwemeShowStatus$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportAwemeShowStatusCoroutine(this.controller, this.tag, this.info, this.source, this.awemeItem, (Continuation) continuation);
    }
}
