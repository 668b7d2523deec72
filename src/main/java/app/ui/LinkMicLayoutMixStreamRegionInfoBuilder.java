/*
 * Collects the values of a LinkMicLayoutMixStreamRegionInfo one field at a time, for the adapter's
 * decode or for edits started with newBuilder, and checks them in build() before making the
 * immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

import X._0xMF;

public final class LinkMicLayoutMixStreamRegionInfoBuilder extends Message.Builder<LinkMicLayoutMixStreamRegionInfo, LinkMicLayoutMixStreamRegionInfoBuilder> {
    public LinkMicSpotInfo2 spot;

    public String content_link_mic_id;

    public Double x;

    public Double y;

    public Double width;

    public Double height;

    public Long z_order_stream;

    public Long z_order_round_avatar;

    public Long z_order_gauss_bg;

    public Double radius;

    /**
     * No collections to prepare, so every field starts null and, apart from content_link_mic_id,
     * must be set before build().
     */
    public LinkMicLayoutMixStreamRegionInfoBuilder() {
    }

    @Override
    public final LinkMicLayoutMixStreamRegionInfo build() {
        // Nine of the ten fields are required. If any is null, the names and values go to
        // _0xMF.LJII and the method ends in a throw, so build() never returns a message with a
        // missing required field.
        if (spot == null
         || x == null
         || y == null
         || width == null
         || height == null
         || z_order_stream == null
         || z_order_round_avatar == null
         || z_order_gauss_bg == null
         || radius == null) {
            _0xMF.LJII(spot, "spot",
                    x, "x",
                    y, "y",
                    width, "width",
                    height, "height",
                    z_order_stream, "z_order_stream",
                    z_order_round_avatar, "z_order_round_avatar",
                    z_order_gauss_bg, "z_order_gauss_bg",
                    radius, "radius");
            throw null;
        }
        // Unknown fields gathered through addUnknownField or addUnknownFields are attached through
        // buildUnknownFields.
        return new LinkMicLayoutMixStreamRegionInfo(spot, content_link_mic_id, x, y, width, height, z_order_stream, z_order_round_avatar, z_order_gauss_bg, radius, super.buildUnknownFields());
    }
}
