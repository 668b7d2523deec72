/*
 * Empty parameter model, because the phone-number call reads no input keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetPhoneNumberParams extends XBaseParamModel {

}
