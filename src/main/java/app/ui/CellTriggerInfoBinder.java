/*
 * Fills a ReusedUISlotAssemHolder from a cell trigger component. The component's container view
 * becomes the root view, its id the container id and its type the assem class, with default policy
 * and ACTIVE state. Extra params start from a "category" entry taken from the component's
 * arguments, and the component's own extra params are merged over it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellTriggerInfoBinder extends LambdaBase implements Function1 {
    public final BaseCellTriggerComponent<PagingMarker> component;

    @Override
    public final Object invoke(Object target) {
        ReusedUISlotAssemHolder holder = (ReusedUISlotAssemHolder) target;
        holder.policy = AssemSlotKey.DEFAULT_POLICY;
        holder.rootView = this.component.getContainerView();
        holder.containerId = this.component.getContainerView().getId();
        holder.activeState = AssemActiveState.ACTIVE;
        holder.assemClass = this.component.getType();
        Pair[] pairs = new Pair[1];
        BaseCellTriggerComponent<PagingMarker> component = this.component;
        component.getClass();
        Object categoryValue = CoroutineLauncher5.getArgument(component, "category");
        // A missing category argument is stored as the empty string rather than null.
        Object category = categoryValue == null ? "" : categoryValue;
        pairs[0] = new Pair<>("category", category);
        Map params = MapUtilsKt.mutableMapOf(pairs);
        Map<String, Object> extraParams = this.component.getExtraParams();
        // putAll runs after the category entry, so a "category" key in the extra params replaces
        // it; null extra params add nothing.
        params.putAll(extraParams == null ? MapUtilsKt.emptyMap() : extraParams);
        holder.extraParams = params;
        return Unit.INSTANCE;
    }

    public CellTriggerInfoBinder(BaseCellTriggerComponent<PagingMarker> component) {
        super(1);
        this.component = component;
    }
}
