/*
 * Handles the skin-state bridge call. It walks from the bridge context to its view, then to the
 * host activity and the ability host, and finally looks up ISearchSkinBgAbility. If that lookup
 * succeeds, the visible flag from the params is passed to setSkinVisible.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.result.ISearchSkinBgAbility;

public final class BrandSkinStateBridge extends BaseSkinStateBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        SkinStateParams skinStateParams = (SkinStateParams) model;
        BridgeSdkContext advancedContext = IBridgeSdkContext;
        // Every link in the lookup chain is checked for null. If any link is missing, the skin
        // state is left as it was and no exception is thrown.
        if (advancedContext != null) {
            View view = advancedContext.getView();
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    HostActivity hostActivity = TuxDialogHelper.resolveActivity(context);
                    if (hostActivity != null) {
                        SAFHelper.INSTANCE.getClass();
                        AbilityHost abilityHost = SAFHelper.getAbilityHost(view, hostActivity);
                        if (abilityHost != null) {
                            // Only a non-null ability gets the visibility update. In this handler,
                            // the shop card height does not affect the call that is made.
                            ISearchSkinBgAbility iSearchSkinBgAbility = AbilityRegistry.getAbility(abilityHost, ISearchSkinBgAbility.class, null);
                            if (iSearchSkinBgAbility != null) {
                                boolean visible = skinStateParams.getVisible();
                                skinStateParams.getShopCardHeight().intValue();
                                iSearchSkinBgAbility.setSkinVisible(visible);
                            }
                        }
                    }
                }
            }
        }
        // Success with an empty result is reported whether or not the skin was updated, so the
        // caller cannot tell a missing ability from a real change.
        completionBlock.onSuccess(new EmptyResultModel(), "");
    }
}
