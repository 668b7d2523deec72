/*
 * Bridge output with one optional string under the key bcmChain, exposed as an annotated getter
 * and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface BcmChainResult extends XBaseResultModel {
    @KeyPathAnnotation(isGetter = true, keyPath = "bcmChain", required = false)
    String getBcmChain();

    @KeyPathAnnotation(isGetter = false, keyPath = "bcmChain", required = false)
    void setBcmChain(String str);
}
