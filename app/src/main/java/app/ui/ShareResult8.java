/*
 * Bridge result model for minis.share, with no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ShareResult8 extends XBaseResultModel {
}
