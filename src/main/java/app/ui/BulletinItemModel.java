package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Read-only bulletin item where only channel_id and item_type are required. extra, images and
 * links arrive as plain strings, not parsed structures.
 */
public interface BulletinItemModel extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "aid", required = false)
    String getAid();

    @ModelField(isGetter = true, keyPath = "channel_id", required = true)
    String getChannelId();

    @ModelField(isGetter = true, keyPath = "extra", required = false)
    String getExtra();

    @ModelField(isGetter = true, keyPath = "images", required = false)
    String getImages();

    @ModelField(isGetter = true, keyPath = "item_type", required = true)
    Number getItemType();

    @ModelField(isGetter = true, keyPath = "links", required = false)
    String getLinks();

    @ModelField(isGetter = true, keyPath = "text", required = false)
    String getText();
}
