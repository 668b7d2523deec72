/*
 * Bridge parameter model with no fields; the keyboard handler reads nothing from it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SearchOpenKeyboardWhenResumeParamModel extends XBaseParamModel {
}
