/*
 * Handles the clickSug bridge call by sending the chosen suggestion text as a chat message. It
 * walks from the bridge context's container ID to a registered kit view, then to that view's
 * hybrid context, an ability host and finally a message ability. It stops quietly at any missing
 * link. Whenever a container ID exists, the caller gets a ClickSugResult built for that ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class ClickSugMethod extends ClickSugMethodBase {
    @Override
    public final void handle(XBaseParamModel baseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        ClickSugParams clickSugParams = (ClickSugParams) baseParamModel;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        // With no SDK context or no container ID, the method returns without calling the
        // completion block.
        if (bridgeSdkContext != null) {
            String containerID = bridgeSdkContext.getContainerID();
            if (containerID != null) {
                // These event tags go with the message: is_resend as the string "0" and
                // interaction_type as quick_reaction.
                EventParams11<String, String> eventParams11 = new EventParams11<>();
                eventParams11.put("is_resend", "0");
                eventParams11.put("interaction_type", "quick_reaction");
                XKitView xKitView = SparkContainerRegistry.findKitView(containerID);
                if (xKitView != null) {
                    ServiceContainer serviceContainer = xKitView.getHybridContext();
                    if (serviceContainer != null) {
                        AbilityHost abilityHost = (AbilityHost) serviceContainer.getService(AbilityHost.class);
                        if (abilityHost != null) {
                            IMessageAbility iMessageAbility = (IMessageAbility) AbilityResolver.getAbility(abilityHost, IMessageAbility.class, null);
                            if (iMessageAbility != null) {
                                String text = clickSugParams.getText();
                                SessionType2 sessionType2 = SessionType2.NORMAL_SUG;
                                // The context ability is optional; without it the message goes out
                                // with null common params.
                                ITakoContextAbility iTakoContextAbility = (ITakoContextAbility) AbilityResolver.getAbility(abilityHost, ITakoContextAbility.class, null);
                                // A new random UUID string is generated on every call, so each
                                // click carries its own ID.
                                iMessageAbility.sendMessage(text, true, sessionType2, iTakoContextAbility != null ? iTakoContextAbility.getCommonParams() : null, eventParams11, new LinkedHashMap(), null, null, "", 0, null, 0, -1, null, null, UUID.randomUUID().toString(), null, null);
                            }
                        }
                    }
                }
                // This runs whenever the container ID is non-null, even if the view, host or
                // message ability was missing and nothing was sent.
                completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(ClickSugResult.class, containerID), "");
            }
        }
    }
}
