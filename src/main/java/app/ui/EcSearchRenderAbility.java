/*
 * Handles a render bridge call by binding the bridge context's view to the resolved search
 * ability, using the parsed panel parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

import kotlin.Unit;

public final class EcSearchRenderAbility extends ShopArrowPanelMethod {
  @Override
  public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext2 context) {
    final ShopArrowPanelParams param = (ShopArrowPanelParams) params;
    final IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(IBridgeSdkContext);
    if (ability != null) {
      BridgeSdkContext sdkContext = IBridgeSdkContext;
      // Stays null unless a view was actually bound, so the log below prints null whenever the
      // context or its view is missing.
      Unit result = null;
      if (sdkContext != null) {
        View view = sdkContext.getView();
        if (view != null) {
          ability.bindItemView(view, param);
          result = Unit.INSTANCE;
        }
      }

      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("ability is not null : ").append(result));
    }
  }
}
