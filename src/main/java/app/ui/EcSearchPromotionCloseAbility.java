/*
 * Handles the promotion-close bridge call by resolving the search ability from the bridge context.
 * When one is found, it launches a coroutine on a network-pool scope and gives it this method, the
 * ability, the parsed parameters and the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class EcSearchPromotionCloseAbility extends EcSearchPromotionCloseAbilityBase {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 context) {
    final XCardParams param = (XCardParams) params;
    final IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(IBridgeSdkContext);
    // With no ability resolved nothing runs, and the completion block reports a failure.
    if (ability != null) {
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.networkPool), null, null, new MixPromotionCloseCoroutine(this, ability, param, block, null), 3);
    } else {
      block.onFailure(0, "search ability is null", null);
    }
  }
}
