package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Has no fields; a success reply carries nothing but completion.
 */
@BridgeResultModelAnnotation
public interface ECommonDialogResult extends XBaseResultModel {
    // Marker interface for bridge result model
}
