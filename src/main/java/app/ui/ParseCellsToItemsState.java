/*
 * Stores the suspension state of parseCellsToItems on a GroupInviteListPresenter, with cells kept
 * across the suspension. On resume, invokeSuspend saves the delivered value, sets the sign bit of
 * label and re-enters presenter.buildCells with a null first argument and this state. It returns
 * that call's value between trace begin and end markers.
 */
package app.ui;

/**
 * Continuation state of the suspending parseCellsToItems call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.invitepeople.LiveInviteCTDSProtocol", f = "LiveInviteCTDSProtocol.kt", l = {237}, m = "parseCellsToItems")
public final class ParseCellsToItemsState extends SuspendContinuationImpl {
    public Object cells;
    public Object result;
    public int label;
    public final GroupInviteListPresenter presenter;

    public ParseCellsToItemsState(GroupInviteListPresenter presenter, Continuation<? super ParseCellsToItemsState> continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveInviteCTDSProtocol@84a8.parseCellsToItems$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.presenter.buildCells(null, this);
        TraceLogger.end("LiveInviteCTDSProtocol@84a8.parseCellsToItems$1");
        return obj2;
    }
}
