/*
 * Answers parameter lookups from a SeaPdpFragment. Group params come from the fragment's page
 * state context. Fallback params come from the CommonParamsContext ability in the fragment's
 * SeaPdpFragmentScope. Node params come from the event's value provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment;

import java.util.Map;

/**
 * 轻量 ParamSource 实现，将参数查询委托给 SeaPdpFragment。
 * 不实现 Cart/Condition 能力。
 */
public final class PdpParamSource implements ParamSource {
    public final SeaPdpFragment fragment;

    public PdpParamSource(SeaPdpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Map<String, Object> getGroupParams(String trackNode) {
        // A null node uses the same default track node as DataSourceManager.getGroupParams.
        String node = trackNode != null ? trackNode : "a2270.b6661";
        return SkuParamsConverter.convert(fragment.getStateHolder().pageStateContext.getParams(node));
    }

    @Override
    public Object getFallbackParam(String slotName) {
        // If the scope or ability is absent, or the ability has another type, the lookup yields
        // null instead of throwing a cast error.
        AbilityProvider ctx = ScopeChecker.requireScope(AbilityScope.fromFragment(fragment, null), SeaPdpFragmentScope.class);
        Object ability = ctx != null ? ctx.getAbility(CommonParamsContext.class) : null;
        CommonParamsContext paramsCtx = ability instanceof CommonParamsContext ? (CommonParamsContext) ability : null;
        return paramsCtx != null ? paramsCtx.params.get(slotName) : null;
    }

    @Override
    public Object getNodeParam(ComponentEvent3 componentEvent, String slotName) {
        ValueProvider6 valueProvider;
        // As in DataSourceManager, only the event's valueProvider supplies slot values; otherwise
        // the result is null.
        if (componentEvent != null && (valueProvider = componentEvent.valueProvider) != null) {
            return valueProvider.getValue(slotName);
        }
        return null;
    }
}
