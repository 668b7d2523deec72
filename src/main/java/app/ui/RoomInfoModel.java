/*
 * Bridge model for live room information. Each getter and setter is bound by its ParamField
 * keyPath to one optional field. The owner and link_mic fields are nested models, declared through
 * nestedClassType, while the ids are strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface RoomInfoModel extends XBaseModel {
    @ParamField(
            isGetter = true,
            keyPath = "owner_user_id",
            required = false
    )
    String getOwnerUserId();

    @ParamField(
            isGetter = true,
            keyPath = "room_id",
            required = false
    )
    String getRoomId();

    @ParamField(
            isGetter = true,
            keyPath = "inner_channel_id",
            required = false
    )
    String getInnerChannelId();

    /**
     * nestedClassType tells the binding to build owner as a UserInfoModel instead of a plain
     * value.
     */
    @ParamField(
            isGetter = true,
            keyPath = "owner",
            nestedClassType = UserInfoModel.class,
            required = false
    )
    UserInfoModel getOwner();

    /**
     * link_mic is read as a nested ChannelInfoModel in the same way.
     */
    @ParamField(
            isGetter = true,
            keyPath = "link_mic",
            nestedClassType = ChannelInfoModel.class,
            required = false
    )
    ChannelInfoModel getLinkMic();

    /**
     * Setters use isGetter false with the same key paths as the getters, and the nested setters
     * repeat the same nestedClassType, so both sides must change together.
     */
    @ParamField(
            isGetter = false,
            keyPath = "owner_user_id",
            required = false
    )
    void setOwnerUserId(String ownerUserId);

    @ParamField(
            isGetter = false,
            keyPath = "room_id",
            required = false
    )
    void setRoomId(String roomId);

    @ParamField(
            isGetter = false,
            keyPath = "inner_channel_id",
            required = false
    )
    void setInnerChannelId(String innerChannelId);

    @ParamField(
            isGetter = false,
            keyPath = "owner",
            nestedClassType = UserInfoModel.class,
            required = false
    )
    void setOwner(UserInfoModel owner);

    @ParamField(
            isGetter = false,
            keyPath = "link_mic",
            nestedClassType = ChannelInfoModel.class,
            required = false
    )
    void setLinkMic(ChannelInfoModel linkMic);
}
