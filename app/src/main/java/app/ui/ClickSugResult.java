/*
 * Result model that ClickSugMethod builds and passes to onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ClickSugResult extends XBaseResultModel {
}
