/*
 * Applies a prepared icon, size and alpha to an image view, sizes its background to match, and
 * shows the current counter value in a text view. invoke takes no arguments and returns Unit, so
 * the whole update can be handed to code that runs it later; every input except the counter is
 * fixed at construction.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._04u0;
import X._0mlQ;

public final class DraftIconUpdateAction extends _0mlQ implements Function0 {
    public final ImageView imageView;
    public final TuxIconDrawable drawable;
    public final int size;
    public final float alpha;
    public final View background;
    public final TuxTextView textView;
    public final int startPadding;
    public final int endPadding;

    public DraftIconUpdateAction(ImageView imageView, TuxIconDrawable drawable, int size, float alpha, View background, TuxTextView textView, int startPadding, int endPadding) {
        super(0);
        this.imageView = imageView;
        this.drawable = drawable;
        this.size = size;
        this.alpha = alpha;
        this.background = background;
        this.textView = textView;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.imageView.setImageDrawable(this.drawable);
        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        // Width and height are rewritten only when either differs from size, and a view without
        // layout params is left alone; for example 24x24 params with size 32 fail the width check
        // and become 32x32.
        if ((layoutParams == null || layoutParams.width != this.size || (layoutParams = this.imageView.getLayoutParams()) == null || layoutParams.height != this.size) && (layoutParams = this.imageView.getLayoutParams()) != null) {
            layoutParams.width = this.size;
            layoutParams.height = this.size;
        }
        ImageView imageView = this.imageView;
        ViewUtils5.setAlpha(imageView, this.alpha);
        ViewGroup.LayoutParams layoutParams2 = this.background.getLayoutParams();
        // Same check for the background, so both views end up as size-by-size squares.
        if ((layoutParams2 == null || layoutParams2.width != this.size || (layoutParams2 = this.background.getLayoutParams()) == null || layoutParams2.height != this.size) && (layoutParams2 = this.background.getLayoutParams()) != null) {
            layoutParams2.width = this.size;
            layoutParams2.height = this.size;
        }
        TuxTextView tuxTextView = this.textView;
        // The counter comes from a shared ButtonAnimationHelper field rather than this action, so
        // the text shows its value at the moment invoke runs.
        _04u0 counter = ButtonAnimationHelper.counter;
        tuxTextView.setText(String.valueOf(((Number) counter.getValue()).intValue()));
        // Two-digit counts need extra horizontal padding
        if (((Number) counter.getValue()).intValue() >= 10) {
            TuxTextView tuxTextView2 = this.textView;
            // Only start and end padding change, each passed through toDp then toPx; a count of 12
            // gets this padding while 9 keeps whatever padding the view already had.
            RtlUtils4.setPaddingRelative(tuxTextView2, DimensionUtils2.toPx(DpConverter2.toDp(this.startPadding)), 0, DimensionUtils2.toPx(DpConverter2.toDp(this.endPadding)), 0, false, 16);
        }
        return Unit.INSTANCE;
    }
}
