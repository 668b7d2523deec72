/*
 * Result model for the deleteLynxCard bridge call; it declares no fields, so a success reply
 * carries only its message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DeleteLynxCardResult extends XBaseResultModel {
}
