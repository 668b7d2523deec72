/*
 * Empty result model, which carries no fields back to the caller.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BulletinTemplatePostResult extends XBaseResultModel {
}
