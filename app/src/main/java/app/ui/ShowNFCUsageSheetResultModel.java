/*
 * Declares a bridge result model with no properties of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ShowNFCUsageSheetResultModel extends XBaseResultModel {
}
