/*
 * Bridge result model with no fields, sent back empty on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SearchOpenKeyboardWhenResumeResultModel extends XBaseResultModel {
}
