/*
 * Holder that adds a feature-video presentation on top of BaseAwemeViewHolder. After the base
 * binding resets the views, it either shows the feature icon and text with a blurred image in the
 * cover, or shows the title and the action button with fixed strings and styling. It installs its
 * own click listeners on the action button and on the cover.
 */
package app.ui;

import Y.ACListenerS123S0200000_24;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoType;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeatureAwemeViewHolder extends BaseAwemeViewHolder {
    public final AwemeHolderListener feedListener;

    public FeatureAwemeViewHolder(View view, String pageType, AwemeHolderListener listener) {
        super(view, pageType, listener);
        this.feedListener = listener;
        // Installed after the base constructor's action-button listener, built from this holder,
        // the item view and code 71.
        ViewUtils2.setClickListener(actionButton, new ACListenerS123S0200000_24(this, view, 71));
    }

    @Override
    public final void bindAwemeDetail(Aweme aweme, int position, boolean shouldLoadCover, Bundle bundle) {
        // The base binding runs first, so the visibility set below overrides its defaults.
        super.bindAwemeDetail(aweme, position, shouldLoadCover, bundle);
        if (AwemeBizExtKt.isFeatureVideo(aweme) == VideoType.NO_FEATURE_VIDEO_SELECTED) {
            // Without an icon, the camera drawable and the blurred cover load are skipped, but the
            // feature views are still shown.
            if (AwemeBizExtKt.getIcon(aweme) != null) {
                IconDrawableBuilder builder = new IconDrawableBuilder();
                builder.iconRes = R.raw.icon_camera_fill;
                builder.colorAttr = R.attr.e5;
                TuxIconDrawable drawable = builder.build(this.featureIcon.getContext());
                this.featureIcon.setImageDrawable(drawable);
                ImageRequest5 request = ImageRequestFactory.create(ImageUrlFactory.toImageUrlModel(AwemeBizExtKt.getIcon(aweme)));
                request.targetView = this.coverView;
                request.scaleType = ScaleType2.CENTER_CROP;
                // The blurred icon image goes into coverView, center-cropped.
                request.addTransformation(new BlurEffectTransform(0.4F, 20, this.itemView.getContext()));
                ViewUtils2.loadImage(request);
            }

            ViewUtils2.setSmartImageVisibility(0, this.featureIcon);
            ViewUtils2.setViewVisibility(this.featureText, 0);
            ViewUtils2.setViewVisibility(this.titleView, 8);
            ViewUtils2.setViewVisibility(this.actionButton, 8);
        } else {
            // Invisible (4) rather than gone, so the feature views keep their space.
            ViewUtils2.setSmartImageVisibility(4, this.featureIcon);
            ViewUtils2.setViewVisibility(this.featureText, 4);
            this.titleView.setText(R.string.ql1);
            ViewUtils2.setViewVisibility(this.titleView, 0);
            this.actionButton.setText(R.string.ql0);
            ViewUtils2.setViewVisibility(this.actionButton, 0);
            ViewUtils2.setSmartImageVisibility(0, this.coverView);
            if (DetailPageStyleFlag.isDetailPageStyleAdjusted()) {
                this.titleView.setBackgroundResource(R.drawable.bhn);
                this.titleView.setTuxFont(82);
                this.titleView.setPadding(DimenUtils3.toPx(DpConverter.dpToPx(7)), 0, DimenUtils3.toPx(DpConverter.dpToPx(7)), 0);
            } else {
                this.titleView.setBackgroundResource(R.drawable.bhp);
            }

            this.titleView.setTextColorRes(R.attr.e5);
        }

        if (this.coverView != null) {
            this.coverView.setAttached(true);
            this.coverView.LJI();
        }

        // Set again on every bind, so the cover listener (code 72) holds the item just bound.
        ViewUtils2.setImageClickListener(this.coverView,
                new ACListenerS123S0200000_24(this, aweme, 72));
    }
}
