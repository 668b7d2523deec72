/*
 * Parameter model for pipo.probe.cache holding a required map under the "params" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ProbeCacheParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "params", required = true)
    Map<String, Object> getParams();

}
