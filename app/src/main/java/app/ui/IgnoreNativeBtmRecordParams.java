/*
 * Empty parameter model: the ignoreNativeBtmRecord call reads no named properties.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface IgnoreNativeBtmRecordParams extends XBaseParamModel {
}
