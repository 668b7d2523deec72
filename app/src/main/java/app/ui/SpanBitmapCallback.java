/*
 * Handles the result of a bitmap load by placing the image as a span over a fixed character range
 * of a text, then showing that text in a text view. Only a successful load does anything. A null
 * bitmap, progress updates, failures and cancellation are all ignored.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class SpanBitmapCallback implements BitmapCallback12 {

    public final View view;
    public final SpannableString text;
    public final int start;
    public final int end;
    public final TuxTextView textView;

    public SpanBitmapCallback(View view, SpannableString text, int start, int end, TuxTextView textView) {
        this.view = view;
        this.text = text;
        this.start = start;
        this.end = end;
        this.textView = textView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Resources resources = this.view.getContext().getResources();
        new BitmapDrawable(resources, bitmap);
        Resources resources2 = this.view.getContext().getResources();
        // The drawable uses the view's resources so that the bitmap is scaled for the screen
        // density.
        BitmapDrawable drawable = new BitmapDrawable(resources2, bitmap);
        AlignedDrawableSpan span = new AlignedDrawableSpan(drawable, 2);
        try {
            // A range outside the text makes setSpan throw, and that error is swallowed.
            this.text.setSpan(span, this.start, this.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }
        // The text is shown even if attaching the span failed. In that case it appears without the
        // image.
        this.textView.setText(this.text);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public void onCanceled() {
    }
}
