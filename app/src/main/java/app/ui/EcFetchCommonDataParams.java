/*
 * Parameter model with no properties, used by ec_fetch_common_data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface EcFetchCommonDataParams extends XBaseParamModel {
}
