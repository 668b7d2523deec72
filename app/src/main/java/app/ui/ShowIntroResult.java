/*
 * Empty result type for the showIntroAfterSuggestAnEdit bridge method; it declares no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShowIntroResult extends XBaseResultModel {

}
