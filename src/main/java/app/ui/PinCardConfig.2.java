/*
 * Mutable display settings for one pin card, filled in by loaders and read by views and click
 * handling. Every text field starts as an empty string. The active time is read once from a
 * setting at construction and stays fixed for the life of this object. buildSpannableText turns
 * count into a localized plural line, and the resource it uses depends on the card type.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardActiveTimeSecondsSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class PinCardConfig {
    public int type;
    public int styleType;
    public int layoutType;
    public int count;
    public final long activeTimeSeconds;
    public String actionHandlerData;
    public ImageModel coverImage;
    public String coverUrl;
    public String pinText;
    public String priceText;
    public String secondaryText;
    public String validVideoText;

    public PinCardConfig() {
        this.pinText = "";
        this.validVideoText = "";
        this.secondaryText = "";
        this.actionHandlerData = "";
        this.activeTimeSeconds = LivePcsPinCardActiveTimeSecondsSetting.INSTANCE.getValue();
        this.coverUrl = "";
        this.priceText = "";
    }

    public final Spannable buildSpannableText() {
        // A zero count yields null, so callers must handle the case of no text.
        if (this.count == 0) {
            return null;
        }
        switch (this.type) {
            case 3:
                // For example, type 3 with count 2 selects the plural form for 2 and formats the
                // number 2 into it.
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xe, this.count, Integer.valueOf(this.count)));
            case 4:
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xf, this.count, Integer.valueOf(this.count)));
            // Type 5, type 7 and any type not listed here share the same plural resource.
            case 5:
            default:
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xc, this.count, Integer.valueOf(this.count)));
            case 6:
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xd, this.count, Integer.valueOf(this.count)));
            case 7:
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xc, this.count, Integer.valueOf(this.count)));
            case 8:
                return new SpannableString(
                    ResourceUtils.getQuantityStringFormatted(R.plurals.xg, this.count, Integer.valueOf(this.count)));
        }
    }
}
