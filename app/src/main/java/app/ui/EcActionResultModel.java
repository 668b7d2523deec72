/*
 * Result model for ec_content_action_result; it adds no properties of its own to XBaseResultModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EcActionResultModel extends XBaseResultModel {
}
