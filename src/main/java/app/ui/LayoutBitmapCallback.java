/*
 * Once a bitmap loads, scales it to a fixed height, sets it as an image span on the text's first
 * character, and hands the text to the caller through a runnable posted to the view. A null bitmap
 * produces no callback at all. Only onFailed reaches onFailure, and only when onFailure was
 * supplied.
 */
package app.ui;

import Y.ARunnableS71S0200000_5;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutBitmapCallback extends BitmapLoadCallback {

    public final SpannableString text;
    public final Function1<SpannableString, Unit> callback;
    public final Function0<Unit> onFailure;
    public final View view;

    public LayoutBitmapCallback(ConstraintLayout layout, SpannableString text, Function1<SpannableString, Unit> callback, Function0<Unit> onFailure) {
        this.view = layout;
        this.text = text;
        this.callback = callback;
        this.onFailure = onFailure;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        View view = this.view;
        SpannableString spannableString = this.text;
        Function1<SpannableString, Unit> callback = this.callback;
        // The target height is derived from 10 through these conversion helpers.
        int height = DimensionUtils2.toPx(DpConverter2.dpToPx(10));
        // The width keeps the bitmap's aspect ratio. For example, a 200×50 bitmap at height 30
        // becomes 120 wide.
        int width = (int) ((((float) bitmap.getWidth()) * ((float) height)) / ((float) bitmap.getHeight()));
        Resources resources = view.getContext().getResources();
        Drawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setBounds(0, 0, width, height);
        // Alignment value 2 is DynamicDrawableSpan.ALIGN_CENTER.
        ImageSpan span = new ImageSpan(drawable, 2);
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. On empty text the range [0,1) is invalid and
            // setSpan throws, and the error is ignored.
            spannableString.setSpan(span, 0, 1, 33);
        } catch (Throwable ignored) {
        }
        // The runnable carries the callback and the text and is queued on the view's message
        // queue, not run in place.
        HandlerHook.viewPost(view, new ARunnableS71S0200000_5(callback, spannableString, 80));
    }

    @Override
    public void onFailed(Throwable exception) {
        Function0<Unit> onFailure = this.onFailure;
        if (onFailure != null) {
            onFailure.invoke();
        }
    }
}
