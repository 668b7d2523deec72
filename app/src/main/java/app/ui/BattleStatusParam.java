/*
 * Param model for battleStatusQuery: the caller must supply uidList, a required list whose
 * elements are typed as String.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface BattleStatusParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "uidList", isGetter = true, required = true, primitiveClassType = String.class)
    List<String> getUidList();
}
