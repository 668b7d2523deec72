/*
 * Builder type named in BannerItem's generic signature; it adds no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerItemBuilder extends Message.Builder<BannerItem, BannerItemBuilder> {
}
