/*
 * Describes the required string parameters of pipo.queryBiometryStatus, each getter mapped to its
 * key path. QueryBiometryStatusMethod reads only walletUid, which it uses to derive the client
 * data tag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * All five fields are marked required, though the handler shown depends on walletUid alone.
 */
@ParamModelMarker
public interface QueryBiometryStatusParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "merchantId", required = true)
    String getMerchantId();

    @BridgeProperty(isGetter = true, keyPath = "merchantUid", required = true)
    String getMerchantUid();

    @BridgeProperty(isGetter = true, keyPath = "pipoProductCode", required = true)
    String getPipoProductCode();

    @BridgeProperty(isGetter = true, keyPath = "walletUid", required = true)
    String getWalletUid();
}
