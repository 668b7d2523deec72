/*
 * Bridge result model that declares no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SyncDataResult extends XBaseResultModel {
}
