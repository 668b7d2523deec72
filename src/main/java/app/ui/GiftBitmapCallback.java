/*
 * Turns a loaded bitmap into styled text for the callback. A one-character placeholder carries an
 * image span showing a scaled, mutable ARGB_8888 copy of the bitmap. A trailing space is then
 * appended, and a clickable span covers both characters. Nothing happens if the view behind the
 * weak reference is gone or the bitmap is null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.ref.WeakReference;

/**
 * Builds an image span and a clickable span from the loaded bitmap and hands the text to the callback.
 */
public final class GiftBitmapCallback implements BitmapReadyCallback {

    public final CommentMessage target;
    public final WeakReference viewRef;
    public final float scale;
    public final Room room;
    public final SpannableCallback callback;

    public GiftBitmapCallback(CommentMessage target, WeakReference viewRef,
                               float scale, Room room, BackgroundClickCallback callback) {
        this.target = target;
        this.viewRef = viewRef;
        this.scale = scale;
        this.room = room;
        this.callback = callback;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The view is needed for its Resources, so a cleared reference ends the call before any
        // copy is made.
        if (this.viewRef.get() == null || bitmap == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        Bitmap bitmapWithRoundBg = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Bounds are the scaled size truncated to int, for example a 40x20 bitmap at scale 0.33
        // gets 13x6 bounds.
        float w = bitmap.getWidth() * this.scale;
        float h = bitmap.getHeight() * this.scale;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(((View) this.viewRef.get()).getResources(), bitmapWithRoundBg);
        bitmapDrawable.setBounds(0, 0, (int) w, (int) h);
        DrawableSpan imageSpan = new DrawableSpan(bitmapDrawable);

        String spanString = "0";
        spannableStringBuilder.append(spanString);
        // After the single placeholder is appended the length is 1, so t is 0 and the image span
        // covers index 0 to 1.
        int t = spannableStringBuilder.length() > 0
                ? spannableStringBuilder.length() - 1 : spannableStringBuilder.length();
        try {
            spannableStringBuilder.setSpan(imageSpan, t, spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }

        spannableStringBuilder.append(" ");
        // The click span also starts at t, so after the space it covers indices 0 to 2, the image
        // and the space.
        ClickableSpanImpl clickSpan = new ClickableSpanImpl(this, 3);
        try {
            spannableStringBuilder.setSpan(clickSpan, t, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }
        if (this.callback != null) {
            this.callback.onSpannableReady(spannableStringBuilder);
        }
    }
}
