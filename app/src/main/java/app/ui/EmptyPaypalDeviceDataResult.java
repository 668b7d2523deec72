/*
 * Bridge result model with no fields, used as the result type of SendPaypalDeviceDataMethod.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface EmptyPaypalDeviceDataResult extends XBaseResultModel {
}
