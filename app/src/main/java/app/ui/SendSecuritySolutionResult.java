/*
 * Result model with no properties; the handler returns an empty instance.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SendSecuritySolutionResult extends XBaseResultModel {
}
