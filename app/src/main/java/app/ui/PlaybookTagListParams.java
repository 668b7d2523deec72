/*
 * Parameter model for the tag-list bridge call; it declares no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PlaybookTagListParams extends XBaseParamModel {
}
