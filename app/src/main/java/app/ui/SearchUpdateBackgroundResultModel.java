/*
 * Bridge result model with no fields, sent back empty when the background update succeeds.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SearchUpdateBackgroundResultModel extends XBaseResultModel {
}
