/*
 * Parameter model for the container ID call; it declares no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface GetContainerIdParams extends XBaseParamModel {
}
