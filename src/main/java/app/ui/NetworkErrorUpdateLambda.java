/*
 * Suspend lambda for the no-network branch of updateBulletinListToNew. It logs the failed
 * item-list fetch with the board id, then hands the view model an empty list and a failed
 * ApiResult through applyBulletinResult. create makes a fresh copy bound to the same view model,
 * and invoke runs that copy immediately with Unit, so the body executes without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel$updateBulletinListToNew$1$2", f = "BulletinListViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: BulletinListViewModel.kt */
public final class NetworkErrorUpdateLambda extends SuspendLambdaBase implements Function1 {
    // View model whose board parameters are logged and whose result is replaced.
    public final BulletinListViewModel $this_updateBulletinListToNew;

    public NetworkErrorUpdateLambda(BulletinListViewModel BulletinListViewModel, SuspendContinuation<? super NetworkErrorUpdateLambda> continuation) {
        super(1, (SuspendContinuation) continuation);
        this.$this_updateBulletinListToNew = BulletinListViewModel;
    }

    @Override
    public final SuspendContinuation<Unit> create(SuspendContinuation<?> continuation) {
        return (SuspendContinuation) new NetworkErrorUpdateLambda(this.$this_updateBulletinListToNew, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is created for every invocation, and invokeSuspend runs on that instance.
        return ((BaseContinuation) (Object) create((SuspendContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinListViewModel@dbe7.updateBulletinListToNew$1$2");
        CoroutineMarkers.getCoroutineSuspended();
        // Rethrows if the incoming value is a failure; invoke always supplies Unit.
        ResultUtils.throwOnFailure(obj);
        StringBuilder append = StringBuilderUtils.newBuilder().append("status:no network， channelID: ");
        BulletinBoardParam access$getBoardParam = this.$this_updateBulletinListToNew.getBoardParam();
        // Logged text: the prefix, then the board id (or "null" when there are no board
        // parameters), then a trailing space.
        BulletinUtils.logNetwork("/tiktok/bulletin/item/list/", "fetch", StringBuilderUtils.build(append.append(access$getBoardParam != null ? access$getBoardParam.bulletinBoardId : null).append(' ')));
        EmptyList2 emptyList = EmptyList2.INSTANCE;
        BoxingUtils.boxLong(0);
        BoxingUtils.boxLong(0);
        BoxingUtils.boxLong(0);
        BulletinErrorCode.LOCAL_NETWORK_AVAILABLE.getStatusCode();
        BulletinListViewModel viewModel = this.$this_updateBulletinListToNew;
        ApiResultCompanion companion = ApiResult.company;
        // The failure is a new Exception with no message, wrapped in ApiFailure before it is
        // applied.
        Exception exception = new Exception();
        companion.getClass();
        // The view model receives the empty list together with the failure, so the list it shows
        // is replaced by nothing.
        BulletinListViewModel.applyBulletinResult(viewModel, emptyList, new ApiFailure<>(exception), 4);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinListViewModel@dbe7.updateBulletinListToNew$1$2");
        return unit;
    }
}
