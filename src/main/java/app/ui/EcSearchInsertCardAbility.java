/*
 * Handles the insert-card bridge call by resolving the search ability from the bridge context. If
 * one is found, it launches a coroutine on a network-pool scope, and that coroutine receives the
 * ability, the card parameters, this method and the completion block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class EcSearchInsertCardAbility extends EcSearchInsertCardAbilityBase {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 xReadableMap) {
    final ShowCardParams param = (ShowCardParams) params;
    final IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(IBridgeSdkContext);
    // With no ability resolved nothing runs, and the completion block reports a failure.
    if (ability != null) {
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.networkPool), null, null, new MixInsertCardCoroutine(ability, param, this, block, null), 3);
    } else {
      block.onFailure(0, "search ability is null", null);
    }
  }
}
