/*
 * Empty result model type used by the closePopUpWebPage bridge method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ClosePopUpWebPageResult extends XBaseResultModel {
}
