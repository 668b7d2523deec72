/*
 * Bitmap-load callback that runs once an image arrives. It draws the image as an aligned drawable
 * span over the first character of a prepared SpannableString, stores the result in a shared value
 * box and shows it in the text view. Progress, cancel and failure are ignored, so in those cases
 * the view keeps whatever text it already had.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class ImageSpanCallback implements BitmapLoadCallback {
    public final SpannableString spannable;
    public final ValueBox<CharSequence> valueBox;
    public final TuxTextView view;
    public final int width;
    public final int height;
    public final Context context;
    public final int offsetX;
    public final int offsetY;

    public ImageSpanCallback(SpannableString spannableString, ValueBox<CharSequence> valueBox, TuxTextView textView, int i, int i2, Context context, int x, int y) {
        this.spannable = spannableString;
        this.valueBox = valueBox;
        this.view = textView;
        this.width = i;
        this.height = i2;
        this.context = context;
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the spannable, the value box and the view unchanged.
        if (bitmap != null) {
            SpannableString spannableString = this.spannable;
            ValueBox<CharSequence> valueBox = this.valueBox;
            TextView textView = this.view;
            int i = this.width;
            int i2 = this.height;
            Context context = this.context;
            int x = this.offsetX;
            int y = this.offsetY;
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds fix the drawn size to the configured width and height, whatever the
            // bitmap's own size.
            drawable.setBounds(0, 0, i, i2);
            AlignedDrawableSpan alignedImageSpan = new AlignedDrawableSpan(drawable, 2);
            alignedImageSpan.setOffsets(x, y, RtlUtils.getPadding(context));
            try {
                // The span covers index 0 to 1, so the string needs at least one character; flag
                // 18 is SPAN_INCLUSIVE_INCLUSIVE. If setSpan throws, the error is discarded and
                // the string without the span is still stored and shown.
                spannableString.setSpan(alignedImageSpan, 0, 1, 18);
            } catch (Throwable th) {
            }
            // The value box lets the code that created this callback read the final text after the
            // asynchronous load.
            valueBox.element = spannableString;
            textView.setText(spannableString);
        }
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
