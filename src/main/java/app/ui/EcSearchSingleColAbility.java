/*
 * Handles the list-style bridge call by passing the requested single-column flag to the resolved
 * search ability and logging the boolean it returns. Without an ability, the call is ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class EcSearchSingleColAbility extends EcSearchShopListStyleAbilityBase {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 context) {
    final EcSearchShopListStyleParams param = (EcSearchShopListStyleParams) params;
    final IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(IBridgeSdkContext);
    if (ability != null) {
      final boolean updated = ability.updateLoadMoreState(param.isSingleCol());
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("ability is not null : ").append(updated));
    }
  }
}
