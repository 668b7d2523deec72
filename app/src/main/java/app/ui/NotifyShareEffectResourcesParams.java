/*
 * Parameter model with two required keys: triggerId as a string and notifyCode as a Number, which
 * the handler narrows with intValue().
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface NotifyShareEffectResourcesParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "triggerId"
    )
    String getTriggerId();

    @BridgeProperty(
            isGetter = true,
            required = true,
            keyPath = "notifyCode"
    )
    Number getNotifyCode();
}
