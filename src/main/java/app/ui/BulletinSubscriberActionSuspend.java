/*
 * Coroutine body that reports a member-list click for the user in the cell's current bulletin
 * item. invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend
 * reads the item's user and maps its follow status to an action string. It then takes the board id
 * from the cell's view model and sends it, the user id and the action to BulletinEventReporter3.
 * Every exit closes the TraceLogger span it opened and returns false. A missing item, user or
 * mapped status skips the report.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinMemberSubscriberCell;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Synthetic coroutine
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinMemberSubscriberCell$onItemViewCreated$2", f = "BulletinMemberSubscriberCell.kt", l = {}, m = "invokeSuspend")
public final class BulletinSubscriberActionSuspend extends SuspendLambda implements Function1 {
    public final BulletinMemberSubscriberCell cell;

    // Keeps the cell so invokeSuspend reads its item and view model when it runs, not when this
    // object is built.
    public BulletinSubscriberActionSuspend(BulletinMemberSubscriberCell cell, Continuation<? super BulletinSubscriberActionSuspend> continuation) {
        super(1, (Continuation) continuation);
        this.cell = cell;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Builds a fresh copy bound to the same cell and the new continuation, so each invoke
        // starts from a clean object.
        return (Continuation<Unit>) (Continuation) new BulletinSubscriberActionSuspend(this.cell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is the continuation, not a payload; the body itself only receives Unit.
        return ((BulletinSubscriberActionSuspend) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        // The span opened here must be closed before each return, which is why the default branch
        // ends it before its early exit.
        TraceLogger.begin("BulletinMemberSubscriberCell@179d.onItemViewCreated$2");

        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result carries a failure, before any reporting is done.
        ResultKt.throwOnFailure(source);

        User user = null;
        BulletinMemberItem item = (BulletinMemberItem) this.cell.getItem();
        if (item != null) {
            user = item.user;
        }

        if (user != null) {
            FollowStatus2 status = FollowStatusMapper.map(user.getFollowStatus());
            if (status != null) {
                String followStatus;
                // Maps status to the reported action: for example, FOLLOW_MUTUAL gives "message",
                // and both FOLLOW_REQUESTED and FOLLOWED give "unfollow".
                switch (status) {
                    case UNFOLLOW:
                        followStatus = "follow";
                        break;
                    case UNFOLLOW_BUT_BE_FOLLOWED:
                        followStatus = "follow_back";
                        break;
                    case FOLLOW_REQUESTED:
                    case FOLLOWED:
                        followStatus = "unfollow";
                        break;
                    case FOLLOW_MUTUAL:
                        followStatus = "message";
                        break;
                    // Any other status ends the span and returns without reporting.
                    default:
                        TraceLogger.end("BulletinMemberSubscriberCell@179d.onItemViewCreated$2");
                        return Boolean.valueOf(false);
                }

                BulletinMemberSubscriberCell cell = this.cell;
                BulletinEventReporter3 reporter = BulletinEventReporter3.INSTANCE;
                AssemVMLazy viewModelLazy = cell.viewModel;

                KProperty<Object>[] properties = BulletinMemberSubscriberCell.viewModelProperties;
                BulletinMemberListViewModel viewModel = (BulletinMemberListViewModel) viewModelLazy.getValue();
                // Falls back to an empty board id when the view model holds no param or the param
                // has a null id.
                String btmName = "";
                BulletinBoardParam param = (BulletinBoardParam) viewModel.boardParam.getValue();
                if (param != null) {
                    btmName = param.bulletinBoardId;
                    if (btmName == null) {
                        btmName = "";
                    }
                }

                // Reads the item from the cell again instead of reusing the user found above.
                user = null;
                BulletinMemberItem item2 = (BulletinMemberItem) cell.getItem();
                if (item2 != null) {
                    user = item2.user;
                }

                String uid = null;
                if (user != null) {
                    uid = user.getUid();
                }

                reporter.getClass();
                // String.valueOf turns a null uid into the text "null", so the report is still
                // sent.
                BulletinEventReporter3.reportMemberListClick(btmName, String.valueOf(uid), followStatus);
            }
        }

        TraceLogger.end("BulletinMemberSubscriberCell@179d.onItemViewCreated$2");
        // Every path returns false, whether or not a report was sent.
        return Boolean.valueOf(false);
    }
}
