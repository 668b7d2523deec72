/*
 * Empty parameter model for the balance bridge method, which takes no input fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface BalanceInfoParams extends XBaseParamModel {
}
