/*
 * Supplies the text and click handling for the ad label in the bottom tag container. For ad videos
 * the text comes from the raw ad's label name, and for all others from the promote model's label
 * text. Each path falls back to an empty string when any link in its chain is null. Click handling
 * splits the same way: ads get a listener built from this provider and the params, while other
 * videos get a helper-made listener only when the helper allows the label.
 */
package app.ui;

import Y.ACListenerS111S0200000_11;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.model.promote.PromoteModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class BottomTagAdLabelProvider implements BottomItemProvider {
    public final Context context;

    public BottomTagAdLabelProvider(Context context) {
        this.context = context;
    }
    
    @Override
    public String getContainerTag() {
        return "bottom_tag_container_ad_label";
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public String getLabelText(VideoItemParams params) {
        Aweme aweme = params.getAweme();
        String labelText = "";  // Default value if no label text is found
        
        // AdUtils2.isAd picks the source, so an ad whose own label is missing never falls back to
        // the promote model.
        if (AdUtils2.isAd(aweme)) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                AwemeTextLabelModel label = awemeRawAd.getLabel();
                if (label != null) {
                    String labelName = label.getLabelName();
                    if (labelName != null) {
                        labelText = labelName;
                    }
                }
            }
        } else {
            PromoteModel promoteModel = aweme.getPromoteModel();
            if (promoteModel != null) {
                String promoteText = promoteModel.getLabelText();
                if (promoteText != null) {
                    labelText = promoteText;
                }
            }
        }
        return labelText;
    }

    @Override
    public View.OnClickListener getClickListener(final VideoItemParams params) {
        Aweme aweme = params.getAweme();

        if (AdUtils2.isAd(aweme)) {
            // 广告点击处理
            return new ACListenerS111S0200000_11(this, params, 8);
        } else {
            // 非广告点击处理
            return AdLabelHelper.INSTANCE.canShowLabel(aweme) ? AdLabelHelper.INSTANCE.createClickListener(aweme) : null;
        }
    }
}
