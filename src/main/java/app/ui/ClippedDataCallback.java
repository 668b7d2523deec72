/*
 * Listener that finishes a Lynx template data update for its owner. It clears the owner's pending
 * callback, then merges the update's clippedData into params when the schema allows it. Next it
 * registers dependent keys on the hybrid context, gated by the owner URI's enable_dependent_key
 * flag and, separately, by the schema whitelist. Last, it hands the resulting params map to
 * onResult.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClippedDataCallback extends MapListener {

    public final LynxTemplateContext owner;
    public final String schema;
    public final Map<String, Object> params;
    public final HybridContext hybridContext;
    public final Function1<Map<String, ? extends Object>, Unit> onResult;

    public ClippedDataCallback(LynxTemplateContextImpl lynxTemplateContext, String schema, Map<String, Object> map, HybridContext hybridContext, Function1<Map<String, ? extends Object>, Unit> function1) {
        this.owner = lynxTemplateContext;
        this.schema = schema;
        this.params = map;
        this.hybridContext = hybridContext;
        this.onResult = function1;
    }

    @Override
    public final void onUpdate(Map<String, ? extends Object> map) {
        // Cleared before anything else, so pendingCallback is already null even if a later step
        // throws.
        owner.pendingCallback = null;
        Object clipped = map.get("clippedData");
        Map clippedData = clipped instanceof Map ? (Map) clipped : null;
        Map<String, Object> plus;
        // The merge runs only when the schema enables clipped data and the update carried a Map. A
        // null params is merged as an empty map. Otherwise params passes through unchanged,
        // possibly null.
        if (PatchDataBuilder.isClippedDataEnabled(schema) && clippedData != null) {
            plus = MapMergeUtils.merge(clippedData, params != null ? params : MapUtilsKt.emptyMap());
        } else {
            plus = params;
        }
        Object obj = map.get("dependentKeys");
        // A dependentKeys value that is not a List becomes null, and FEDependentKeys is then built
        // with null.
        List<String> asList = obj instanceof List ? (List<String>) ((List) obj) : null;
        Uri uri = owner.getUri();
        if (uri != null) {
            boolean enabled = false;
            try {
                // Only a value that parses to exactly 1 turns registration on. For example, "1"
                // registers, while "0" or a missing parameter leaves enabled false.
                String enableValue = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enable_dependent_key");
                if (enableValue != null) {
                    if (CastIntegerProtector.parseInt(enableValue) == 1) {
                        enabled = true;
                    }
                }
            } catch (NullPointerException e) {
                // dependent keys stay unregistered
            }
            if (enabled) {
                hybridContext.register(FEDependentKeys.class, new FEDependentKeys(asList));
            }
        }
        // Aweme dependent keys are registered only for whitelisted schemas, and only when the
        // value is a List.
        if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(schema)) {
            Object awemeKeys = map.get("awemeDependentKeys");
            if (awemeKeys instanceof List) {
                hybridContext.register(FEAwemeDependentKeys.class, new FEAwemeDependentKeys((List<String>) awemeKeys));
            }
        }
        // Invoked last, after both registrations, with either the merged map or params itself.
        onResult.invoke(plus);
    }
}
