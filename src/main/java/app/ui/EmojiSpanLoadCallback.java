/*
 * Completion callback for one asynchronously loaded emoji in spannable text. It replaces the
 * placeholder image span over the match with the loaded drawable, or sets a transparent span when
 * loading returned null. It then decrements a counter shared by all callbacks from the same load
 * pass. The callback that brings the counter to zero launches EmojiDrawableCallback with the user
 * callback and the builder on the I/O dispatcher, scoped to the lifecycle owner.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiSpanLoadCallback implements DrawableCallback {
    public final SpannableStringBuilder builder;
    public final Function2<SpannableStringBuilder, Boolean, Unit> callback;
    public final IntHolder counter;
    public final EmojiMatch match;
    public final LifecycleOwner owner;

    public EmojiSpanLoadCallback(SpannableStringBuilder spannableStringBuilder, EmojiMatch emojiMatch, IntHolder intRef, LifecycleOwner lifecycleOwner, Function2<? super SpannableStringBuilder, ? super Boolean, Unit> function2) {
        this.builder = spannableStringBuilder;
        this.match = emojiMatch;
        this.counter = intRef;
        this.owner = lifecycleOwner;
        this.callback = (Function2<SpannableStringBuilder, Boolean, Unit>) function2;
    }

    @Override // app.ui.DrawableCallback
    public final void onDrawableLoaded(Drawable drawable) {
        if (drawable != null) {
            // Existing image spans in the range, such as the transparent placeholder, are removed
            // first so the new drawable is not stacked on top of them.
            for (ScaledImageSpan scaledImageSpan : this.builder.getSpans(this.match.start, this.match.end, ScaledImageSpan.class)) {
                this.builder.removeSpan(scaledImageSpan);
            }
            ScaledImageSpan span = EmojiTextHelper.createSpan(this.match.start, this.match.end, drawable, this.match.tag);
            try {
                this.builder.setSpan(span, this.match.start, this.match.end, 33);
            } catch (Throwable ignored) {
                // a span that cannot be set is skipped
            }
        } else {
            // Color 0 is fully transparent, so the tag keeps an image span but shows nothing.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0);
            ScaledImageSpan span = EmojiTextHelper.createSpan(this.match.start, this.match.end, gradientDrawable, this.match.tag);
            try {
                this.builder.setSpan(span, this.match.start, this.match.end, 33);
            } catch (Throwable ignored) {
                // a span that cannot be set is skipped
            }
        }
        IntHolder intRef = this.counter;
        int i = intRef.element - 1;
        intRef.element = i;
        // With three pending emojis the counter goes 3, 2, 1, 0, and only the completion that
        // reaches zero launches the final step, whatever order the loads finish in.
        if (i == 0) {
            Logger26.log("EmojiTextHelper", "loadAsyncDone");
            LifecycleOwner lifecycleOwner = this.owner;
            LifecycleLauncher.launch(lifecycleOwner, IoDispatcher.INSTANCE, new EmojiDrawableCallback(this.callback, this.builder, null), 2);
        }
    }
}
