package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface QueryBiometryStatusParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeField(isGetter = true, keyPath = "merchantId", required = true)
    String getMerchantId();

    @BridgeField(isGetter = true, keyPath = "merchantUid", required = true)
    String getMerchantUid();

    @BridgeField(isGetter = true, keyPath = "pipoProductCode", required = true)
    String getPipoProductCode();

    @BridgeField(isGetter = true, keyPath = "walletUid", required = true)
    String getWalletUid();
}
