/*
 * Empty bridge result model; the method returns no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface CloseSubPageResult extends XBaseResultModel {
}
