/*
 * Empty bridge result model, marked with the result annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PreloadResultModel2 extends XBaseResultModel {
}
