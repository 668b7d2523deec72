/*
 * Bundles the Android context and data channel, both fixed at construction, with a widget
 * reference that stays null until it is assigned.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftGalleryContext {
    public final Context context;
    public final DataChannel channel;
    public GiftWidgetKotlin widget;

    public GiftGalleryContext(Context context, DataChannel channel) {
        this.context = context;
        this.channel = channel;
    }
}
