/*
 * Builds, entirely in code, a rounded pill that holds a single-line label followed by an 18×18
 * double-chevron icon, and offers a fade-out. The view tree runs from this layout to
 * radiusContainer to innerLayout, which holds the label and the icon. The label's end is
 * constrained to the icon's start, so long text ends in an ellipsis instead of covering the icon.
 * startFadeOut replaces any fade still running, and detaching from the window cancels
 * pendingAnimator.
 */
package app.ui;

import Y.AAListenerS301S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChevronPanelLayout extends ConstraintLayout {

    public final RadiusLayout radiusContainer;
    public final ConstraintLayout innerLayout;
    public final TuxTextView labelView;
    public final TuxIconView chevronIcon;

    public final long fadeDurationMs;

    public final int iconPadding;

    /**
     * Kept so that a new startFadeOut call can cancel the fade still in progress.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Cancelled and cleared when the view leaves the window.
     */
    public ValueAnimator pendingAnimator;

    public ChevronPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChevronPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        radiusContainer = new RadiusLayout(context, null, 6);
        innerLayout = new ConstraintLayout(context);
        labelView = new TuxTextView(context, null, 6, 0);
        chevronIcon = new TuxIconView(context, null, R.attr.xb);

        fadeDurationMs = 800L;
        iconPadding = DimensionUtils.dpToPx(6);

        // The sizes below are raw values that are later passed through DimensionUtils.dpToPx or
        // ScreenUtils9.dpToPx.
        int paddingH = 16;
        int paddingV = 12;
        int maxWidth = 358;
        int height = 42;
        int radius = 26;

        // Container
        radiusContainer.setId(View.generateViewId());
        // Fixed height of dpToPx(42), a width that wraps the content, and a
        // matchConstraintMaxWidth of dpToPx(358).
        ConstraintLayout.LayoutParams containerLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                DimensionUtils.dpToPx(height)
        );
        containerLp.matchConstraintMaxWidth = DimensionUtils.dpToPx(maxWidth);
        ViewUtils5.setRadiusLayoutParams(radiusContainer, containerLp);
        radiusContainer.setPadding(
                DimensionUtils.dpToPx(paddingH),
                DimensionUtils.dpToPx(paddingV),
                DimensionUtils.dpToPx(paddingH),
                DimensionUtils.dpToPx(paddingV)
        );
        // The background is a rounded drawable whose colour is resolved from R.attr.nb against
        // this context's theme.
        GradientDrawableBuilder background = new GradientDrawableBuilder();
        background.cornerRadius = ScreenUtils9.dpToPx(radius);
        background.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.nb, context);
        radiusContainer.setBackground(background.build(context));

        // The inner layout wraps its width and matches its parent's height; the label's and icon's
        // parent constraints refer to this layout.
        ViewUtils5.setConstraintLayoutParams(innerLayout,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                ));

        // Chevron icon
        chevronIcon.setId(View.generateViewId());
        ConstraintLayout.LayoutParams iconLp = new ConstraintLayout.LayoutParams(
                DimensionUtils.dpToPx(18),
                DimensionUtils.dpToPx(18)
        );
        // Pins the icon to the inner layout's end edge.
        iconLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // 垂直居中
        iconLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        ViewUtils5.setIconLayoutParams(chevronIcon, iconLp);
        // The drawable is sized through DpConverter2 and DimenUtils2 instead of DimensionUtils,
        // and is tinted from R.attr.nc.
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.width = DimenUtils2.roundToPx(DpConverter2.toPx(18));
        builder.height = DimenUtils2.roundToPx(DpConverter2.toPx(18));
        builder.iconRes = R.raw.icon_chevron_down_double;
        builder.tintColorAttr = R.attr.nc;
        chevronIcon.setTuxIcon(builder);
        chevronIcon.setPadding(0, 0, 0, DimensionUtils.dpToPx(6));

        // Label TextView
        labelView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams labelLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        // The label runs from the parent's start to the icon's start, minus a dpToPx(4) end
        // margin.
        labelLp.endToStart = chevronIcon.getId();
        labelLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        labelLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        labelLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        labelLp.setMarginEnd(DimensionUtils.dpToPx(4));
        // constrainedWidth makes the WRAP_CONTENT width obey those constraints. Together with
        // single-line text and end ellipsizing, a long label is cut short before the icon.
        labelLp.constrainedWidth = true;
        ViewUtils5.setTextLayoutParams(labelView, labelLp);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setSingleLine(true);

        // The icon id was generated earlier, so endToStart already holds a valid id when the views
        // are added here.
        innerLayout.addView(labelView);
        innerLayout.addView(chevronIcon);
        radiusContainer.addView(innerLayout);
        addView(radiusContainer);
    }

    public final void startFadeOut() {
        ValueAnimator animator = fadeAnimator;
        if (animator != null) {
            // Stops the earlier fade so it does not keep running alongside the new one.
            animator.cancel();
        }
        // Runs from 1 to 0 over 600 ms; its update and end listeners are both built with this
        // view.
        ValueAnimator next = ValueAnimator.ofFloat(1f, 0f);
        next.setDuration(600);
        next.addUpdateListener(new AUListenerS240S0100000_5(this, 25));
        next.addListener(new AAListenerS301S0100000_5(this, 2));
        next.start();
        fadeAnimator = next;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field after cancelling drops the reference this view holds.
        ValueAnimator next = pendingAnimator;
        if (next != null) {
            next.cancel();
        }
        pendingAnimator = null;
    }
}
