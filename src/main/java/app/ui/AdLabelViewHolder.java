/*
 * Holds a label badge inflated into a container and fills it from an ad's raw data. The
 * constructor inflates the layout and keeps the badge view. bindLabel hides the badge and picks
 * its text from the search-ad outer label or the ad label name. It then sets width, colors,
 * radius, ellipsis and padding on a builder according to card position, and applies the built
 * config to the badge.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdLabelViewHolder {
    /**
     * May be null if the inflated layout lacks this id, so bindLabel checks it before each use.
     */
    public final BadgeView3 labelView;

    public AdLabelViewHolder(ViewGroup container) {
        // Inflate the label layout
        LayoutInflater inflater = ViewUtils2.getInflater(container.getContext());
        View view = ViewUtils2.inflate(inflater, R.layout.exr, container, false);

        // Find the label view in the inflated layout
        BadgeView3 labelView = (BadgeView3) view.findViewById(R.id.tfv);
        this.labelView = labelView;
    }

    public final void bindLabel(AwemeRawAd rawAd, AdCardPosition position) {
        View badgeView = labelView;
        if (badgeView == null) {
            return;
        }

        String text = null;
        // The badge starts hidden so that, when no text is found, the early return leaves it gone
        // rather than showing old content.
        ViewUtils2.setVisibility(badgeView, View.GONE);

        // Create the label builder
        LabelBuilder builder = LabelBuilderFactory.newBuilder();

        // Set text
        String outLabelText = rawAd.getSearchAdInfo().getOutLabelText();
        // The search-ad outer label text takes priority. Only when it is null does the ad label
        // name apply, and if that is also null the method returns with the badge still hidden.
        if (outLabelText == null) {
            com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel label = rawAd.getLabel();
            text = label != null ? label.getLabelName() : null;
            if (text == null) {
                return;
            }
        } else {
            text = outLabelText;
        }
        BadgeView3 badgeView2 = labelView;
        if (badgeView2 != null) {
            ViewUtils2.setVisibility(badgeView2, View.VISIBLE);
        }
        builder.setText(text);

        // The switch map turns the position's ordinal into a case number, so the cases below
        // follow that map's numbering, not raw ordinals.
        int[] positionMap = AdCardPositionSwitchMap.$SwitchMap$app$ui$AdCardPosition;

        // Set max width
        int maxWidth;
        // Positions mapped to cases 2 and 3 get 62, cases 4 and 5 get 71, and any other, including
        // case 1, gets 92.
        switch (positionMap[position.ordinal()]) {
            case 2:
            case 3:
                maxWidth = 62;
                break;
            case 4:
            case 5:
                maxWidth = 71;
                break;
            default:
                maxWidth = 92;
                break;
        }
        builder.setMaxWidth(maxWidth);

        // Set background color
        View bgView = labelView;
        Context bgContext = bgView != null ? bgView.getContext() : null;
        int colorAttr = 0;
        // Cases 4 and 5 keep colorAttr at its initial 0 before it is resolved.
        switch (positionMap[position.ordinal()]) {
            case 1:
                colorAttr = R.attr.zc;
                break;
            case 2:
            case 3:
                colorAttr = R.attr.yq;
                break;
            case 4:
            case 5:
                break;
            default:
                colorAttr = R.attr.du;
                break;
        }
        int nightImage = ThemeAttrResolver.resolveColor(colorAttr, bgContext);
        builder.setBackgroundColor(nightImage);

        // Set text color
        View textColorView = labelView;
        Context textContext = textColorView != null ? textColorView.getContext() : null;
        int textColorAttr;
        // Each case maps to its own text color attribute; unmapped positions use the default
        // branch.
        switch (positionMap[position.ordinal()]) {
            case 1:
                textColorAttr = R.attr.tq;
                break;
            case 2:
            case 3:
                textColorAttr = R.attr.zz;
                break;
            case 4:
            case 5:
                textColorAttr = R.attr.a0u;
                break;
            default:
                textColorAttr = R.attr.e5;
                break;
        }
        int image = ThemeAttrResolver.resolveColor(textColorAttr, textContext);
        builder.setTextColor(image);

        // Set corner radius
        builder.setCornerRadius(DensityUtils7.dpToPx(4.0f, labelView != null ? labelView.getContext() : null));

        // Set ellipsize
        builder.setEllipsize(TextUtils.TruncateAt.END);

        // Apply default style
        builder.applyDefaultStyle();

        // Set layout params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        builder.setLayoutParams(params);

        // Set padding
        builder.setPaddingStart(DimenUtils3.toPx(DpConverter.dp(6)));
        builder.setPaddingTop(DimenUtils3.toPx(DpConverter.dp(2)));
        builder.setPaddingEnd(DimenUtils3.toPx(DpConverter.dp(6)));
        builder.setPaddingBottom(DimenUtils3.toPx(DpConverter.dp(2)));

        // Read the built config
        LabelConfig2 config = builder.config;
        // The config is read from the builder's field; when it is null nothing is applied, even
        // though the badge was already made visible.
        if (config == null) {
            return;
        }

        // Update view with config
        BadgeView3 bd = labelView;
        if (bd != null) {
            bd.applyConfig(config);
        }
    }

}
