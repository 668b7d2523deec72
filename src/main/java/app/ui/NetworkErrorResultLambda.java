/*
 * Suspend lambda used by getBulletinResultWrapper when no network is available. It logs the failed
 * item-list fetch together with the board id, then writes an error result into a box shared with
 * its creator instead of returning it. create builds a fresh copy bound to the same view model and
 * box, and invoke runs that copy at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$getBulletinResultWrapper$3", f = "BulletinListViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: BulletinListViewModel.kt */
public final class NetworkErrorResultLambda extends SuspendLambdaBase implements Function1 {
    public final BulletinListViewModel $this_getBulletinResultWrapper;
    // Shared holder; the lambda's output goes into its element field.
    public final ValueBox<BulletinResultWrapper> result;

    public NetworkErrorResultLambda(BulletinListViewModel BulletinListViewModel, ValueBox<BulletinResultWrapper> valueBox, SuspendContinuation<? super NetworkErrorResultLambda> continuation) {
        super(1, (SuspendContinuation) continuation);
        this.$this_getBulletinResultWrapper = BulletinListViewModel;
        this.result = valueBox;
    }

    @Override
    public final SuspendContinuation<Unit> create(SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new NetworkErrorResultLambda(this.$this_getBulletinResultWrapper, this.result, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs a new instance made by create, so this object carries no state from one
        // run to the next.
        return ((BaseContinuation) (Object) create((SuspendContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.getBulletinResultWrapper$3");
        CoroutineMarkers.getCoroutineSuspended();
        // Rethrows if the value passed in represents a failure; invoke always passes Unit.
        ResultUtils.throwOnFailure(obj);
        StringBuilder append = StringBuilderUtils.newBuilder().append("status:no network， channelID: ");
        BulletinBoardParam access$getBoardParam = this.$this_getBulletinResultWrapper.getBoardParam();
        // The message is the prefix, then the board id (the text "null" when the parameters are
        // missing), then a space.
        BulletinUtils.logNetwork("/tiktok/bulletin/item/list/", "fetch", StringBuilderUtils.build(append.append(access$getBoardParam != null ? access$getBoardParam.bulletinBoardId : null).append(' ')));
        // Error result with the ERROR state, a false flag, an empty list, zero counts, three boxed
        // zero longs and the LOCAL_NETWORK_AVAILABLE status code.
        this.result.element = new BulletinResultWrapper(LoadState18.ERROR, false, null, EmptyList2.INSTANCE, 0, 0, BoxingUtils.boxLong(0), BoxingUtils.boxLong(0), BoxingUtils.boxLong(0), BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.getStatusCode());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinListViewModel@dbe7.getBulletinResultWrapper$3");
        return unit;
    }
}
