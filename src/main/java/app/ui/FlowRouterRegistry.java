/*
 * Holds a singleton and a fixed list of two routers, the activity-based router first and the
 * fragment-based router second.
 */
package app.ui;

import java.util.List;

public final class FlowRouterRegistry {
    public static final FlowRouterRegistry INSTANCE = new FlowRouterRegistry();
    public static final List<FlowRouter> routers = ListUtils16.listOf(new FlowRouter[]{new ActivityFlowRouter(), new FragmentFlowRouter()});
}
