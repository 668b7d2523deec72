/*
 * Parameter model for getCreatorAB with one required list of ParamKey objects read from keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@ParamModelMarker
public interface GetCreatorAbParams extends XBaseParamModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "keys", nestedClassType = ParamKey.class, required = true)
    List<ParamKey> getKeys();
}
