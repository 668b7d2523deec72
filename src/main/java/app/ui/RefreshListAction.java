/*
 * Function reference to LongPressListController.refreshList. When invoked, it looks up a
 * ChatroomEventAbility scoped to the controller's recycler view and dispatches a
 * NoDataMsgEvent(false) to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshListAction extends _18oj implements Function0 {
    public RefreshListAction(LongPressListController controller) {
        super(0, controller, LongPressListController.class, "refreshList", "refreshList()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LongPressListController controller = (LongPressListController) this.receiver;
        ChatroomEventAbility chatroomEventAbility = AbilityRegistry.getAbility(AbilityScope.of(controller.recyclerView, null), ChatroomEventAbility.class, null);
        // If no ability exists in that scope, nothing is dispatched; Unit is returned either way.
        if (chatroomEventAbility != null) {
            chatroomEventAbility.dispatchEvent(new NoDataMsgEvent(false));
        }
        return Unit.INSTANCE;
    }
}
