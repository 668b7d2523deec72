/*
 * Declares the parameters of a balance check: a required amount and token type, plus an optional
 * log_extra map, each read only through a getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface CheckBalanceParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "amount", required = true, isGetter = true)
    Number getAmount();

    @BridgeProperty(keyPath = "token_type", required = true, isGetter = true)
    String getTokenType();

    @BridgeProperty(keyPath = "log_extra", required = false, isGetter = true)
    Map<String, Object> getLogExtra();
}
