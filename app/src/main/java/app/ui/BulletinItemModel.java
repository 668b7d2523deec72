/*
 * Describes one bulletin item read from a bridge payload. Only channel_id and item_type are
 * required; aid, extra, images, links and text are optional. Images and links are declared as
 * single strings, not as lists.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface BulletinItemModel extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "aid", required = false)
    String getAid();

    @BridgeProperty(isGetter = true, keyPath = "channel_id", required = true)
    String getChannelId();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    String getExtra();

    @BridgeProperty(isGetter = true, keyPath = "images", required = false)
    String getImages();

    @BridgeProperty(isGetter = true, keyPath = "item_type", required = true)
    Number getItemType();

    @BridgeProperty(isGetter = true, keyPath = "links", required = false)
    String getLinks();

    @BridgeProperty(isGetter = true, keyPath = "text", required = false)
    String getText();
}
