/*
 * Callable reference bound to a V2BoardView that adds or refreshes one board item. It starts the
 * item's API call when the view has a board service that returns one, and keeps the subscription
 * in the view's state holder. It then records the item in boardItems under its item type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddOrRefreshBoardFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        BoardItemView absBoardItemPreviewBase = (BoardItemView) obj;
        V2BoardView v2BoardView = (V2BoardView) this.receiver;
        EffectBoardService effectBoardService = v2BoardView.boardService;
        if (effectBoardService != null) {
            ApiCall createApiCall = effectBoardService.createApiCall(v2BoardView.context, absBoardItemPreviewBase, null);
            if (createApiCall != null) {
                // Results and errors go only to the two logger singletons, and the returned
                // Disposable is stored with the view's other state.
                Disposable subscribe = createApiCall.subscribe(AddBoardResultLogger.INSTANCE, AddBoardErrorLogger.INSTANCE);
                v2BoardView.stateHolder.add(subscribe);
            }
        }
        // Reached whether or not a call was made; a later item of the same type goes under the
        // same key.
        v2BoardView.boardItems.put(absBoardItemPreviewBase.getViewModel().boardItemType, absBoardItemPreviewBase);
        return Unit.INSTANCE;
    }

    public AddOrRefreshBoardFunction(Object obj) {
        super(1, obj, V2BoardView.class, "addOrRefreshBoard", "addOrRefreshBoard(Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/edit/bulletinpreview/AbsBoardItemPreviewBase;)V", 0);
    }
}
