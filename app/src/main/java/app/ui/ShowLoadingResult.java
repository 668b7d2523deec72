/*
 * Empty result model; showLoading reports success with no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ShowLoadingResult extends XBaseResultModel {
}
