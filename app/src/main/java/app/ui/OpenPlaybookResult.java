/*
 * Empty result model for openPlaybookDetailPanel, so a success carries no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface OpenPlaybookResult extends XBaseResultModel {}
