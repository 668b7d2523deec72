/*
 * Empty xbridge parameter model, used as the parameter type of InstantAdsAutoFillBridge.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface AdOpenParams2 extends XBaseParamModel {
}
