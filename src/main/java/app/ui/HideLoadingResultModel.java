/*
 * Empty result model; x.hideLoading returns no fields on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface HideLoadingResultModel extends XBaseResultModel {
}
