/*
 * Bridge input model for the user grade sync call; it declares no parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SyncUserGradeParamModel extends XBaseParamModel {
}
