/*
 * Result model with no fields, so a successful call returns no data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface StreamPlayerControlResult extends XBaseResultModel {
}
