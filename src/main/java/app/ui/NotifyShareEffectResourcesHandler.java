/*
 * Turns a share-effect notification from the bridge into a ShareEffectNotifyEvent and delivers it
 * synchronously to every registered listener. It then completes with an empty result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public final class NotifyShareEffectResourcesHandler extends NotifyShareEffectResourcesMethod {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        NotifyShareEffectResourcesParams params = (NotifyShareEffectResourcesParams) param;
        // notifyCode is narrowed with intValue(), so 3.9 becomes 3.
        ShareEffectNotifyEvent event = new ShareEffectNotifyEvent(
                params.getTriggerId(),
                params.getNotifyCode().intValue()
        );

        // Each entry is cast to ShareEffectListener. Listeners must not add to or remove from this
        // ArrayList during the loop, or its iterator throws ConcurrentModificationException. An
        // empty list still succeeds.
        ArrayList listeners = ListHolder2.callbacks;
        for (Object obj : listeners) {
            ((ShareEffectListener) obj).onShareEffect(event);
        }

        Class resultClass = NotifyShareEffectResourcesResult.class;
        KClass kClass = ReflectionFactoryHolder.createKClass(resultClass);
        XBaseResultModel result = (XBaseResultModel) XModelFactory.createModel(kClass);

        completionBlock.onSuccess(result, "");
    }
}
