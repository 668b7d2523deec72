/*
 * Empty result model for collapseAdLynxCard; it declares no properties.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CollapseAdLynxCardResult extends XBaseResultModel {
}
