/*
 * Suspend lambda that hands a board to the widget's board display manager together with tracking
 * parameters: the entrance, whether the board is empty, and the previous page. It captures its
 * inputs as fields. create builds a fresh instance bound to a new continuation, and invoke runs
 * that instance's invokeSuspend at once. invokeSuspend has no suspension point of its own and
 * always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.android.livesdk.model.Board;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletinSchemeBoardEventSender extends SuspendLambdaBase implements Function2<Object, CoroutineContinuation<? super Unit>, Object> {
    public final Board $board;
    public final PreviewBulletinEditWidget this$0;
    public final String $showEntrance;
    public final String $previousPage;

    public BulletinSchemeBoardEventSender(Board board, PreviewBulletinEditWidget previewBulletinEditWidget, String str, String str2, CoroutineContinuation<? super BulletinSchemeBoardEventSender> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$board = board;
        this.this$0 = previewBulletinEditWidget;
        this.$showEntrance = str;
        this.$previousPage = str2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new BulletinSchemeBoardEventSender(this.$board, this.this$0, this.$showEntrance, this.$previousPage, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BulletinSchemeBoardEventSender) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme$1$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine resumed with a failure result, so no board update is sent in
        // that case.
        ResultUtils.throwOnFailure(obj);
        Board board = this.$board;
        // Nothing is sent when the board is null or the widget has no display manager yet.
        if (board != null) {
            BoardEditor boardEditor2 = this.this$0.boardsDisplayStateManager;
            if (boardEditor2 != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                String str = this.$showEntrance;
                Board board2 = this.$board;
                String str2 = this.$previousPage;
                hashMap.put("decoration_entrance", str);
                // The board is known to be non-null here, so the flag is "1" exactly when
                // BoardUtils.isEmptyBoard returns true, and "0" otherwise.
                hashMap.put("is_empty", board2 != null && BoardUtils.isEmptyBoard(board2) ? "1" : "0");
                hashMap.put("previous_page", str2);
                boardEditor2.updateBoard(board, 1, hashMap);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreviewBulletinEditWidget@2c55.enterDecorationEditFromScheme$1$1$2$1");
        return unit;
    }
}
