/*
 * Result model for the returnProductId bridge call, adding nothing to XBaseResultModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2()
public interface ReturnProductResultModel extends XBaseResultModel {
}
