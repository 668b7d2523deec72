/*
 * Parameter model for the playable-style bridge call; it adds nothing to the base model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface PlayableStyleParamModel extends XBaseParamModel {
}
