/*
 * Supplies the AIGC label for ad videos in the bottom area. It has a fixed tag and no icon. Its
 * text comes from the ad's AIGC label data, and its click listener carries that label's jump URL
 * along with the item parameters.
 */
package app.ui;

import Y.ACListenerS51S1200000_11;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.ad.AdAIGCLabel;

/**
 * 广告 AIGC 标签 Provider
 */
public final class AigcLabelProvider implements BottomItemProvider {

    /**
     * Only stored and exposed; no method in this class reads it directly.
     */
    @Nullable
    public final Context context;

    @NonNull
    @Override
    public String getTag() {
        return "annotation_container_bottom_label_ad_aigc";
    }

    public AigcLabelProvider(@Nullable Context context) {
        this.context = context;
    }

    @Override
    public Integer getIconResId() {
        return null;
    }

    @NonNull
    @Override
    public String getLabelText(@NonNull VideoItemParams params) {
        // Falls back to an empty string when the ad, its AIGC label or the label text is missing,
        // so callers never get null.
        AwemeRawAd ad = params.getAweme().getAwemeRawAd();

        if (ad != null) {
            AdAIGCLabel label = ad.getAdAigcLabel();

            if (label != null) {
                String text = label.getText();

                if (text != null) {

                    return text;
                }
            }
        }

        return "";
    }

    @Override
    public View.OnClickListener getClickListener(@NonNull VideoItemParams params) {
        AwemeRawAd ad = params.getAweme().getAwemeRawAd();
        AdAIGCLabel label = ad != null ? ad.getAdAigcLabel() : null;
        String jumpUrl = label != null ? label.getJumpUrl() : null;
        // Returns a listener even when the ad or label is absent and jumpUrl is therefore null.
        return new ACListenerS51S1200000_11(this, jumpUrl, params, 0);
    }
}
