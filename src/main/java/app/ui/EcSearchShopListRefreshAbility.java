/*
 * Handles the shop-list refresh bridge call by forwarding an event type and extra parameters to
 * the resolved search ability. When no ability is found, nothing is reported.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class EcSearchShopListRefreshAbility extends EcSearchShopListRefreshAbilityBase {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 context) {
    final EcSearchShopListRefreshParams param = (EcSearchShopListRefreshParams) params;
    final IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(IBridgeSdkContext);
    if (ability != null) {
      Map<String, Object> requestExtraParams = param.getRequestExtraParams();
      // Every value is turned into its string form. The linked map keeps entries in the order the
      // source map yields them, and is sized from its entry count.
      HashMap extraParams = new LinkedHashMap<>(MapUtils.capacityFor(requestExtraParams.size()));
      for (Map.Entry entry : requestExtraParams.entrySet()) {
        extraParams.put(entry.getKey(), entry.getValue().toString());
      }

      // The numeric type is narrowed to an int before reporting.
      ability.reportSearchEvent(param.getType().intValue(), extraParams);
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("ability is not null : ").append(Unit.INSTANCE));
    }
  }
}
