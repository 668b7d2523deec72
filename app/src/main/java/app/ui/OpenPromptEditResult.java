/*
 * Result model for the prompt-edit bridge call, declaring no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface OpenPromptEditResult extends XBaseResultModel {
}
