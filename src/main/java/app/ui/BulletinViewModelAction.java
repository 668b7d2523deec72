/*
 * A zero-argument callback that captures a profile view model, an inbox entrance function, an
 * index, a handler, a counter reference and a name. Calling invoke does no work by itself: it
 * builds a ToggleFunctionAction from the same six values and passes it to the view model's
 * withState, then returns Unit. Each invoke creates a new action object but shares the captured
 * handler and counter with it.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class BulletinViewModelAction extends _0mlQ implements Function0 {
    public final BulletinProfileViewModel viewModel;

    public final InboxEntranceFunction function;

    public final int index;

    public final BulletinHandler handler;

    public final CounterRef counter;

    public final String name;

    public BulletinViewModelAction(int i, BulletinProfileViewModel bulletinProfileViewModel, BulletinHandler bulletinHandler, InboxEntranceFunction inboxEntranceFunction, String str, CounterRef counterRef) {
        // Arity 0 matches the Function0 contract this class implements.
        super(0);
        this.viewModel = bulletinProfileViewModel;
        this.function = inboxEntranceFunction;
        this.index = i;
        this.handler = bulletinHandler;
        this.counter = counterRef;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        BulletinProfileViewModel bulletinProfileViewModel = this.viewModel;
        InboxEntranceFunction inboxEntranceFunction = this.function;
        int i = this.index;
        BulletinHandler bulletinHandler = this.handler;
        CounterRef counterRef = this.counter;
        String str = this.name;
        // The values are passed in the constructor's argument order (index, view model, handler,
        // function, name, counter), not in field order; the toggle action expects this order.
        bulletinProfileViewModel.withState(new ToggleFunctionAction(i, bulletinProfileViewModel, bulletinHandler, inboxEntranceFunction, str, counterRef));
        // Function0 needs a return value, so Unit is returned once the action has been handed
        // over.
        return Unit.INSTANCE;
    }
}
