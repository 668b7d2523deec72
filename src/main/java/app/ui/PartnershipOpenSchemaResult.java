/*
 * Result model with no fields; the open-schema call returns nothing beyond success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface PartnershipOpenSchemaResult extends XBaseResultModel {
}
