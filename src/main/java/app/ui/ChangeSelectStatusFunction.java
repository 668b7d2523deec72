/*
 * Function1 wrapper around a container's changeSelectStatusForItem. invoke casts its argument to
 * IInboxMultiSelectRule, calls the method on the receiver given at construction and returns Unit;
 * a different argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.container.InboxPageWidgetContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeSelectStatusFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object selectRealItem) {
        IInboxMultiSelectRule rule = (IInboxMultiSelectRule) selectRealItem;
        ((InboxPageWidgetContainer) this.receiver).changeSelectStatusForItem(rule);
        return Unit.INSTANCE;
    }

    public ChangeSelectStatusFunction(Object receiver) {
        // Arity 1 and the name and signature strings describe the referenced method to the
        // function-reference base.
        super(1, receiver, InboxPageWidgetContainer.class, "changeSelectStatusForItem",
                "changeSelectStatusForItem(Lcom/ss/android/ugc/aweme/inbox/widget/v2/rule/IInboxMultiSelectRule;)V", 0);
    }
}
