/*
 * Declares the operations of an image loader. Most methods return an ImageRequestBuilder, so a
 * caller starts from newBuilder or from a source such as a URL, URL list, model, file, drawable or
 * resource id, and then continues on the returned builder. into, loadInto and canLoadInto return
 * void or boolean instead of a builder.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;

import java.io.File;
import java.util.List;

import kotlin.Pair;

public interface ImageLoadBuilder {
    ImageRequestBuilder newBuilder();

    ImageRequestBuilder withUrlList(List list);

    ImageRequestBuilder withCornerRadii(float[] radii);

    ImageRequestBuilder withAutoPlay(Boolean bool);

    ImageRequestBuilder withPlaceholder(int i);

    /**
     * Takes the target view, URL list, listener and two scale types in one call instead of
     * building a request step by step.
     */
    void loadInto(ImageView imageView, List list, String str, boolean z, Pair pair, ImageLoadListener imageLoadListener, int i, ImageView.ScaleType scaleType, ImageView.ScaleType scaleType2);

    ImageRequestBuilder withUrls(String str, List list);

    ImageRequestBuilder withModel(ImageModel imageModel);

    ImageRequestBuilder withFile(File file);

    ImageRequestBuilder withEnabled(Boolean bool);

    ImageRequestBuilder withDrawable(Drawable drawable);

    ImageRequestBuilder withListener(ImageLoadListener imageLoadListener);

    ImageRequestBuilder withUrl(String str);

    ImageRequestBuilder withProcessor(ImageProcessor imageProcessor);

    ImageRequestBuilder withScaleType(ImageView.ScaleType scaleType);

    ImageRequestBuilder withResource(int resId);

    ImageRequestBuilder withAspectRatio(Float ratio);

    ImageRequestBuilder withCornerRadius(int i);

    ImageRequestBuilder withUrlPair(String str, String str2);

    ImageRequestBuilder withSizeForView(float f, float f2, View view);

    boolean canLoadInto(View view);

    void into(View view);

    ImageRequestBuilder withResize(int i, int i2);

    ImageRequestBuilder setUrl(String str);
}
