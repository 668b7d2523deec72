/*
 * A rating badge for POI reviews that inflates its own layout in the constructor and finds its
 * image and text children lazily. setText and setUrl ignore null or empty input, so earlier
 * content stays. setUrl loads the image at high quality as an ARGB_8888 bitmap and attaches a load
 * listener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiNpsRatingView extends ConstraintLayout {
    public SmartImageView imageView;
    public TuxTextView ratingTextView;

    /**
     * The found view is cached in the field. If the lookup returns null, nothing is cached and the
     * next call searches again.
     */
    private final SmartImageView getImageView() {
        SmartImageView smartImageView = this.imageView;
        if (smartImageView != null) {
            return smartImageView;
        }
        View findViewById = findViewById(R.id.qiy);
        this.imageView = (SmartImageView) findViewById;
        return (SmartImageView) findViewById;
    }

    private final TuxTextView getRatingTextView() {
        TuxTextView tuxTextView = this.ratingTextView;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        View findViewById = findViewById(R.id.qj1);
        this.ratingTextView = (TuxTextView) findViewById;
        return (TuxTextView) findViewById;
    }

    public final void setText(String str) {
        TextView ratingTextView;
        if (StringParser.isNotEmpty(str) && str != null && (ratingTextView = getRatingTextView()) != null) {
            ratingTextView.setText(str);
        }
    }

    public final void setUrl(String str) {
        if (!StringParser.isNotEmpty(str) || str == null || getContext() == null) {
            return;
        }
        SmartImageView imageView = getImageView();
        if (imageView != null) {
            PoiImageLcpTracker tracker = new ImageRequestBuilder2("poi_reviews", "poi_nps_rating_image", null).load(str);
            ImageRequest imageRequest = tracker.request;
            // ARGB_8888 keeps full colour with alpha, at four bytes per pixel.
            imageRequest.highQuality = true;
            imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
            // The target is attached before the async load starts, so the result has a view to
            // draw into.
            tracker.into(imageView);
            ImageLoadListener26 listener = new ImageLoadListener26();
            tracker.request.loadAsyncSafelyWithCallback(listener);
        }
    }

    public PoiNpsRatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils5.inflate(R.layout.e6r, ViewUtils5.getLayoutInflater(context), this);
    }
}
