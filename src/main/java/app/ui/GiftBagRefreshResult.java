/*
 * Result model for the gift bag refresh call. It declares no properties, so a success answer
 * carries no data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface GiftBagRefreshResult extends XBaseResultModel {
}
