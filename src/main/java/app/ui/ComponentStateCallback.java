/*
 * One-argument function that takes a ComponentDiffState and records it in DefaultComponentsHolder
 * under the maker's aweme, page key and enter-from. It then passes the state to an optional
 * callback. Recording comes first, so the callback runs after the state is stored. A null callback
 * only skips that step, and the result is always Unit.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentStateCallback extends _0mlQ implements Function1 {
    public final ComponentPriorityMaker maker;
    public final Function1<ComponentDiffState, Unit> callback;

    /**
     * The wildcard function is narrowed with an unchecked cast; it is only ever given
     * ComponentDiffState values here.
     */
    public ComponentStateCallback(ComponentPriorityMaker componentPriorityMaker, Function1<? super ComponentDiffState, Unit> function1) {
        super(1);
        this.maker = componentPriorityMaker;
        this.callback = (Function1<ComponentDiffState, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ComponentDiffState state = (ComponentDiffState) obj;
        DefaultComponentsHolder defaultComponentsHolder = DefaultComponentsHolder.INSTANCE;
        ComponentPriorityMaker componentPriorityMaker = this.maker;
        // The maker's fields are read at invoke time, not at construction, so later changes to the
        // maker are picked up.
        Aweme aweme = componentPriorityMaker.aweme;
        String pageKey = componentPriorityMaker.pageKey;
        String enterFrom = componentPriorityMaker.enterFrom;
        defaultComponentsHolder.getClass();
        DefaultComponentsHolder.recordState(aweme, pageKey, enterFrom, state);
        Function1<ComponentDiffState, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(state);
        }
        return Unit.INSTANCE;
    }
}
