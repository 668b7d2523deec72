/*
 * Result model with no fields; ShowCompletionAction creates one to complete a rate popup call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface RatePopupResultModel extends XBaseResultModel {
}
