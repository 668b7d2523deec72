/*
 * One entry in the in-app settings list, with a required name key and a required status key, both
 * read and written through these annotated accessors. status is a boxed Boolean, so it can carry
 * null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface InappSettingItem extends XBaseModel {

    @BridgeModelField(
            isGetter = true,
            keyPath = "name",
            required = true
    )
    String getName();

    @BridgeModelField(
            isGetter = true,
            keyPath = "status",
            required = true
    )
    Boolean getStatus();

    @BridgeModelField(
            isGetter = false,
            keyPath = "name",
            required = true
    )
    void setName(String str);

    @BridgeModelField(
            isGetter = false,
            keyPath = "status",
            required = true
    )
    void setStatus(Boolean z);
}
