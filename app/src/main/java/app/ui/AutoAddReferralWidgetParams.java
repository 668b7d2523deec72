/*
 * Empty parameter model: the autoAddReferralWidget call reads no named properties.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface AutoAddReferralWidgetParams extends XBaseParamModel {
}
