/*
 * Reference to a view model's fetchBulletinItemEvents, bound to that view model. Given a long and
 * a continuation, it reads the board id from the view model's board parameters and asks the
 * repository operator to fetch item events for that board and the given value.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import kotlin.jvm.functions.Function2;

public final class FetchItemEventsRef extends FunctionReferenceBase implements Function2, SuspendFunctionMarker {
    public FetchItemEventsRef(Object obj) {
        super(2, obj, BulletinListViewModel.class, "fetchBulletinItemEvents",
                "fetchBulletinItemEvents(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        BulletinListViewModel BulletinListViewModel = (BulletinListViewModel) this.receiver;
        BulletinBoardParam access$getBoardParam = BulletinListViewModel.getBoardParam();
        String str = access$getBoardParam != null ? access$getBoardParam.bulletinBoardId : null;
        // Returns null without calling the API when the board parameters or id are missing or the
        // id does not parse as a long. For example, id "123" fetches events for board 123.
        if (str != null) {
            Long longOrNull = NumberParsingJvm.parseLongOrNull(str);
            if (longOrNull != null) {
                // The long is boxed before being passed, and the continuation is forwarded
                // unchanged.
                return ((BulletinApi) BulletinListViewModel.getRepository().getOperator()).fetchItemEvents(longOrNull.longValue(), BoxingUtils.boxLong(longValue), (SuspendContinuation) obj2);
            }
        }
        return null;
    }
}
