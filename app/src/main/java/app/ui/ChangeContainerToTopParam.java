package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Param contract for the change-container-to-top bridge method.
 */
@EmptyMarkerAnnotation1
public interface ChangeContainerToTopParam extends XBaseParamModel {

    /**
     * Required numeric stay time.
     */
    @BridgeProperty(isGetter = true, keyPath = "stayTime", required = true)
    Number getStayTime();
}
