/*
 * Bridge model for layout and channel information. Each getter and setter is bound by its
 * ParamField keyPath to one optional string field.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface LayoutInfoModel extends XBaseModel {
    @ParamField(
            isGetter = true,
            keyPath = "group_channel_id",
            required = false
    )
    String getGroupChannelId();

    @ParamField(
            isGetter = true,
            keyPath = "inner_channel_id",
            required = false
    )
    String getInnerChannelId();

    @ParamField(
            isGetter = true,
            keyPath = "layout",
            required = false
    )
    String getLayout();

    /**
     * Dimension is a string, like every field here, so any numeric reading is up to the caller.
     */
    @ParamField(
            isGetter = true,
            keyPath = "dimension",
            required = false
    )
    String getDimension();

    /**
     * Setters carry isGetter false and reuse the getters' key paths, so a key path renamed on one
     * side must also be renamed on the other.
     */
    @ParamField(
            isGetter = false,
            keyPath = "group_channel_id",
            required = false
    )
    void setGroupChannelId(String groupChannelId);

    @ParamField(
            isGetter = false,
            keyPath = "inner_channel_id",
            required = false
    )
    void setInnerChannelId(String innerChannelId);

    @ParamField(
            isGetter = false,
            keyPath = "layout",
            required = false
    )
    void setLayout(String layout);

    @ParamField(
            isGetter = false,
            keyPath = "dimension",
            required = false
    )
    void setDimension(String dimension);
}
