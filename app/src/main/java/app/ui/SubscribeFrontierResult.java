/*
 * Result model with no fields, which the subscribe handler returns on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SubscribeFrontierResult extends XBaseResultModel {
}
