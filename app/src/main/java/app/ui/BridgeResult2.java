/*
 * Declares an annotated bridge result model interface that adds nothing to XBaseResultModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface BridgeResult2 extends XBaseResultModel {
}
