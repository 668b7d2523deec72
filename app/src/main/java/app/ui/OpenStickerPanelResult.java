/*
 * Empty result model, so openStickerPanel returns no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface OpenStickerPanelResult extends XBaseResultModel {
}
