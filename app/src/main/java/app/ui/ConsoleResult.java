/*
 * An empty result model for the console bridge method, declaring no keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ConsoleResult extends XBaseResultModel {
}
