/*
 * View holder for a gift series section header; it reports no impressions. Binding picks a text
 * style by device, fills the title from the section index when the item is a GiftSectionHeader,
 * and applies a theme colour when the attribute resolves.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftSeriesHeaderViewHolder extends GiftPanelViewHolder {
    public final View headerView;
    public final String logTag;
    public final ScalableTextView titleView;

    public GiftSeriesHeaderViewHolder(View headerView) {
        super(headerView);
        this.headerView = headerView;
        this.logTag = "GiftSeriesHeaderViewHolder";
        this.titleView = (ScalableTextView) headerView.findViewById(R.id.y1b);
        headerView.findViewById(R.id.y1a);
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public final void reportImpression() {
    }

    @Override
    public final void bind(GiftPanelItem<? extends LinkBase> giftItem, DataChannel dataChannel, int currentTab) {
        ScalableTextView textView = this.titleView;
        // Low-end devices and Android 10 (API 29) and later share one style; all other devices get
        // the other.
        if (DeviceHelper.isLowEndDevice() || Build.VERSION.SDK_INT >= 29) {
            textView.applyStyle(R.style.a7r);
        } else {
            textView.applyStyle(R.style.a7_);
        }
        // For any other item type the title keeps whatever text it already had.
        if (giftItem instanceof GiftSectionHeader) {
            textView.setText(ResourceUtils.getStringFormatted(R.string.vdr, Integer.valueOf(((GiftSectionHeader) giftItem).sectionIndex)));
        }
        // If the attribute does not resolve, the current text colour is left unchanged.
        Integer color = ThemeAttrResolver.resolveColor(R.attr.c77, this.itemView.getContext());
        if (color != null) {
            this.titleView.setTextColor(color.intValue());
        }
    }
}
