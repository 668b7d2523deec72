/*
 * Empty result model for ec_mall_save_cache, whose success carries no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface EcMallSaveCacheResult extends XBaseResultModel {
}
