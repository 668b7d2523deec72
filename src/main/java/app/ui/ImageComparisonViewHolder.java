/*
 * Binds a comparison model's left and right images into two image views and starts both loads
 * together. bind copies each settings URL model into the base URL model, wraps each load in an
 * observable with retry(3), zips the two observables and subscribes a FlagSetObserver built on
 * this holder. onExtraBind is an empty hook that subclasses can override to adjust image request
 * builders.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.global.config.settings.pojo.UrlModel;

public abstract class ImageComparisonViewHolder extends AnimatedHost {
    public final SmartImageView firstImageView;
    public final SmartImageView secondImageView;
    public ImageComparisonViewHolder(
            Context context,
            View view,
            SmartImageView imageView1,
            SmartImageView imageView2,
            View view2,
            View view3,
            CallbackHolder17 callbackHolder17
    ) {
        super(context, view, imageView1, imageView2, view2, view3, callbackHolder17);
        this.firstImageView = imageView1;
        this.secondImageView = imageView2;
    }

    @Override
    public void bind(ComparisonModel comparisonModel) {
        UrlModel leftUrl = comparisonModel.leftUrl;
        UrlModel rightUrl = comparisonModel.rightUrl;

        // Nothing is loaded unless both URLs are present, so a half-filled model leaves both views
        // as they were.
        if (leftUrl != null && rightUrl != null) {
            RxSource leftSource = loadImage(this.firstImageView, leftUrl);
            RxSource rightSource = loadImage(this.secondImageView, rightUrl);
            // loadImage returns null when copying a URL fails, and either null skips both the zip
            // and the visibility change.
            if (leftSource != null && rightSource != null) {
                Observable4.zip(leftSource, rightSource, SchedulerTransformer.INSTANCE).subscribeObserver(new FlagSetObserver(this));

                // setVisible(true, false) marks each drawable visible without restarting it.
                this.firstImageView.getDrawable().setVisible(true, false);
                this.secondImageView.getDrawable().setVisible(true, false);
            }
        }
    }

    public void onExtraBind(LightenImageRequestBuilder builder) {
    }

    public final RxSource loadImage(SmartImageView imageView, UrlModel urlModel) {
        com.ss.android.ugc.aweme.base.model.UrlModel baseUrlModel = new com.ss.android.ugc.aweme.base.model.UrlModel();

        // A SettingsException from either getter abandons this image and makes the method return
        // null to bind.
        try {
            baseUrlModel.setUri(urlModel.getUri());
            baseUrlModel.setUrlList(urlModel.getUrlList());
        } catch (SettingsException ex) {
            return null;
        }

        return Observable4.create(new ImageLoadSource<>(baseUrlModel, this, imageView)).retry(3L);
    }
}
