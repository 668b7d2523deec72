/*
 * Html.ImageGetter that hands each image URL to ImageLoader11 and returns an empty
 * LevelListDrawable right away. The ImageLoadAction subscriber receives this getter, that drawable
 * and the loader, so these fields serve as its settings.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

public final class LabelIconImageGetter implements Html.ImageGetter {
    public final PromotionLabelTextView2 loader;
    public final Context context;
    public final TextView view;
    public final int maxHeight;
    public final Float radius;
    public final PromotionImageCallback2 callback;

    public LabelIconImageGetter(PromotionLabelTextView2 loader, Context context, ProductDescView view, int maxHeight, Float radius) {
        // This constructor leaves callback null.
        this(loader, context, view, maxHeight, radius, null);
    }

    public LabelIconImageGetter(PromotionLabelTextView2 loader, Context context, ProductDescView view, int maxHeight, Float radius, PromotionImageCallback2 callback) {
        this.loader = loader;
        this.context = context;
        this.view = view;
        this.maxHeight = maxHeight;
        this.radius = radius;
        this.callback = callback;
    }

    @Override
    public Drawable getDrawable(String url) {
        // The drawable returned is the same instance the subscriber gets, so it can be filled
        // after getDrawable has returned.
        LevelListDrawable drawable = new LevelListDrawable();
        ImageLoader11.INSTANCE.load(url).subscribe(new ImageLoadAction(this, drawable, loader, 1));
        return drawable;
    }
}
