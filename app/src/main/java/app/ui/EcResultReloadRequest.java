/*
 * Parameter model for the reload bridge call; it adds no properties to its base model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface EcResultReloadRequest extends XBaseParamModel {
}
