/*
 * Declares the getBcmChain input as annotated getters, each bound to a key path. Only btm is
 * required; bcm, chain_length and is_domain_standard are optional, so their getters may return
 * null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface BcmChainParams extends XBaseParamModel {
    @KeyPathAnnotation(isGetter = true, keyPath = "bcm", required = false)
    Map<String, Object> getBcm();

    @KeyPathAnnotation(isGetter = true, keyPath = "btm", required = true)
    String getBtm();

    @KeyPathAnnotation(isGetter = true, keyPath = "chain_length", required = false)
    Number getChainLength();

    @KeyPathAnnotation(isGetter = true, keyPath = "is_domain_standard", required = false)
    Boolean isDomainStandard();
}
