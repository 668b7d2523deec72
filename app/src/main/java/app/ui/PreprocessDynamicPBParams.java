/*
 * Parameter model for preprocessDynamicPB: a required "config" list whose entries are bound as
 * DynamicPBConfig objects.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface PreprocessDynamicPBParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "config", nestedClassType = DynamicPBConfig.class, required = true)
    List<DynamicPBConfig> getConfig();
}
