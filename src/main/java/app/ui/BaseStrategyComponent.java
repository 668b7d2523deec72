/*
 * Chooses a configuration strategy from the params map when the holder is initialised. initHolder
 * reads biz_type, page_name, region and template, turns biz_type and template into integers, and
 * maps biz_type to a BizConfig2. It then asks PageTemplateResolver for a strategy, falls back to
 * the subclass's getFallbackService, and applies the result to this component and its holder. The
 * constructor builds that params map from its arguments, and bit flags in defaultsMask override
 * some of them.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseStrategyComponent<T> extends BaseHolderComponent<T> {
    @Override
    public final void initHolder(ActionRegistry5 holder) {
        Map<String, Object> params = this.params;
        Integer templateId = null;
        Object it;
        String bizTypeText;
        Integer bizType;
        // The value's text goes through parseIntOrNull; a null map, an absent key or a null value
        // leaves bizType null.
        if (params != null && (it = params.get("biz_type")) != null && (bizTypeText = it.toString()) != null) {
            bizType = NumberParsingJvm.parseIntOrNull(bizTypeText);
        } else {
            bizType = null;
        }
        BizConfig2 bizConfig = BizTypeMapper2.map(bizType);
        Map<String, Object> params2 = this.params;
        Object it2;
        String pageName;
        if (params2 != null && (it2 = params2.get("page_name")) != null) {
            pageName = it2.toString();
        } else {
            pageName = null;
        }
        Map<String, Object> params3 = this.params;
        Object it3;
        String region;
        if (params3 != null && (it3 = params3.get("region")) != null) {
            region = it3.toString();
        } else {
            region = null;
        }
        Map<String, Object> params4 = this.params;
        if (params4 != null) {
            Object it4 = params4.get("template");
            if (it4 != null) {
                String string = it4.toString();
                if (string != null) {
                    templateId = NumberParsingJvm.parseIntOrNull(string);
                }
            }
        }
        // A missing page name is passed as an empty string, while region and templateId may stay
        // null.
        IComponentStrategyService strategy = PageTemplateResolver.resolveComponent(bizConfig, pageName == null ? "" : pageName, region, templateId);
        // When neither the resolver nor the fallback yields a strategy, nothing is applied and the
        // holder stays as it was passed in.
        if (strategy == null) {
            strategy = getFallbackService();
            if (strategy == null) {
                return;
            }
        }
        strategy.apply(this, holder);
    }

    public abstract IComponentStrategyService<?> getFallbackService();

    public BaseStrategyComponent(LifecycleOwner lifecycleOwner, ItemComparator<T> itemComparator, String pageName, Integer bizType, String region, int defaultsMask) {
        // defaultsMask bits: 2 swaps the comparator for a GenericDiffCallback, 8 drops bizType,
        // and 32 drops region. For example, mask 40 keeps the comparator but sets both values to
        // null. template and biz_env are always null here, and the config argument is null.
        super(lifecycleOwner, (defaultsMask & 2) != 0 ? new GenericDiffCallback<>() : itemComparator, null,
                MapUtilsKt.mapOfPairs(new Pair<>("biz_type", (defaultsMask & 8) != 0 ? null : bizType),
                new Pair<>("region", (defaultsMask & 32) != 0 ? null : region), new Pair<>("page_name", pageName),
                new Pair<>("template", null), new Pair<>("biz_env", null)));
    }
}
