/*
 * Parameter model for closing a bulletin container: a required scene limited to two string options
 * and a required board id given as text.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlParamModel
public interface CloseBulletinParams extends XBaseParamModel {
    @IdlParamField(isEnum = true, isGetter = true, keyPath = "scene", required = true)
    @IdlStringEnum(option = {"bulletin_resource_container_scene", "bulletin_top_resource_container_scene"})
    String getScene();

    @IdlParamField(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();
}
