/*
 * Describes an XBridge model whose getters read the keys aspectRatio, maximalOverlappingEdges,
 * minimalAreaRatio and tipResources. Only aspectRatio is marked required, and tipResources is
 * parsed into a nested TipResourcesModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface OverlayConfigModel extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "aspectRatio", required = true)
    public abstract Number getAspectRatio();

    @ModelField(isGetter = true, keyPath = "maximalOverlappingEdges", required = false)
    public abstract Number getMaximalOverlappingEdges();

    @ModelField(isGetter = true, keyPath = "minimalAreaRatio", required = false)
    public abstract Number getMinimalAreaRatio();

    @ModelField(isGetter = true, keyPath = "tipResources", nestedClassType = TipResourcesModel.class, required = false)
    public abstract TipResourcesModel getTipResources();
}
