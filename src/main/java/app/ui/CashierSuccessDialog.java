/*
 * A transparent dialog with no dim behind it that plays a Lottie animation loaded from a URL and
 * can switch to a success animation. onCreate inflates the layout, styles the card and message,
 * and binds lottieView. onStart loads and plays the URL animation, and dismiss pauses it.
 * switchToSuccess measures the card, runs a 300 ms animator from 1 to 0, and hands the size and
 * callback to AnimationEndListener9.
 */
package app.ui;

import Y.AUListenerS258S0100000_25;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CashierSuccessDialog extends BaseDialog3 {
    public final Context context;
    /**
     * Bound in onCreate and may be null. Every use here and in AnimationEndListener9 checks it
     * first.
     */
    public LottieAnimationView lottieView;
    public View contentView;
    public final String url;
    /**
     * The URL of the success animation, read by AnimationEndListener9. When it is empty,
     * switchToSuccess skips the transition.
     */
    public final String successPath;

    public CashierSuccessDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
        this.successPath = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = ViewUtils5.inflate(R.layout.e1c, ViewUtils5.layoutInflaterFrom(this.context), null);
        this.contentView = view;
        if (view != null) {
            View decorView = view.findViewById(R.id.noo);
            if (decorView != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                // The card background uses a theme color resolved from an attribute, with 12 dp
                // corners converted to pixels.
                builder.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.tt, this.context);
                builder.cornerRadius = (float) ViewUtils13.dpToPx(12);
                decorView.setBackground(builder.build(this.context));
            }
        }
        if (this.contentView != null) {
            TextView messageTextView = (TextView) this.contentView.findViewById(R.id.message_tv);
            if (messageTextView != null) {
                messageTextView.setText(R.string.y0u);
            }
        }
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated card shows. A dim amount of 0
            // leaves whatever is behind the dialog undimmed.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setDimAmount(0.0f);
        }
        if (this.contentView != null) {
            setContentView(this.contentView);
        }
        // Looked up after setContentView so that the inflated layout is searched.
        this.lottieView = (LottieAnimationView) findViewById(R.id.n79);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(this.url);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Looks the view up by ID again instead of using lottieView, and pauses it after the
        // dialog is dismissed.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.n79);
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    public final void switchToSuccess(Function0<Unit> onDone) {
        CashierLogger.of("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("switchToSuccess").append(" invoke")));
        // With a null or empty successPath, onDone runs at once, so callers get the callback on
        // both paths.
        if (TextUtils.isEmpty(this.successPath)) {
            CashierLogger.of("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("switchToSuccess").append(" successPath is empty, just return")));
            onDone.invoke();
            return;
        }
        View view = this.contentView;
        View dialogView = null;
        if (view != null) {
            dialogView = view.findViewById(R.id.noo);
        }
        int initialWidth = 0;
        // Both values are 0 if the card is missing or has not been measured yet.
        int initialHeight = dialogView != null ? dialogView.getMeasuredHeight() : 0;
        View view2 = this.contentView;
        if (view2 != null) {
            View cardView = view2.findViewById(R.id.noo);
            if (cardView != null) {
                initialWidth = cardView.getMeasuredWidth();
            }
        }
        CashierLogger.of("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("switchToSuccess").append(" initH: ").append(initialHeight).append(", initW: ").append(initialWidth)));
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new AUListenerS258S0100000_25(this, 25));
        // onDone is not called here. AnimationEndListener9 schedules it once this animator ends.
        animator.addListener(new AnimationEndListener9(this, initialHeight, initialWidth, onDone));
        animator.start();
    }
}
