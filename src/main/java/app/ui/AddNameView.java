/*
 * Builds a pill-shaped nickname control entirely in code: a name text on the start side, a thin
 * separator, and a badge text on the end side, with two star Lottie views pinned to opposite
 * corners of the name text. Every child is placed through ConstraintLayout constraints that refer
 * to the others by id, so the ids set in the constructor must stay in step with the constraints.
 * AddNameParams decides at build time whether the badge half and separator are shown and whether
 * the name gets an extra 5dp start inset. applyInsetBackground gives both texts matching rounded
 * backgrounds and pressed overlays. The public setters later change the text, badge and visibility
 * of the children created here.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class AddNameView extends ConstraintLayout {
    public final long animationDuration;
    /**
     * Spacing in dp, set to 5 in the constructor and used in the badge end padding and in the
     * padding applied by setPlusViewVisible.
     */
    public final int edgeSpacing;
    public LottieView secondaryStarAnimation;
    public LottieView starAnimation;
    public View separatorView;
    public TuxTextView nameView;
    public TuxTextView badgeView;
    /**
     * Text that setBadge shows when the count is zero or negative; nothing in this class assigns
     * it, so whatever value it holds, including null, goes straight to setText.
     */
    public SpannableStringBuilder emptyBadgeText;

    public AddNameView(Context context, AddNameParams params) {
        super(context);
        this.edgeSpacing = 5;
        this.animationDuration = 400L;

        // Name text
        TuxTextView nameText = new TuxTextView(context, null, 6, 0);
        nameText.setId(R.id.rc3);
        // 8388627 is Gravity.START combined with Gravity.CENTER_VERTICAL.
        nameText.setGravity(8388627);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setMaxLines(1);
        nameText.setTuxFont(62);
        nameText.setMinTextSizePx(DimensionUtils2.roundToInt(DpConverter2.spToPx(13)));
        // resolveColor gives null when the theme attribute does not resolve, and then the view
        // keeps its default text color.
        Integer textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, context);
        if (textColor != null) {
            nameText.setTextColor(textColor);
        }
        // The start corners get a 200dp radius and the end corners stay square, so the name forms
        // the left cap of the pill. The start inset is 5dp when isHotspotStartEnabled is set and 0
        // otherwise, with 5dp top and bottom insets and no end inset.
        applyInsetBackground(nameText, 200, 200, 0, 0, params.isHotspotStartEnabled ? 5 : 0, 5, 0, 5);
        // The start padding adds the same optional 5dp to 12dp so the text clears the inset
        // background, giving 17dp with the hotspot flag on. The end padding is 8dp next to the
        // separator and badge, or 17dp when the name fills the whole pill.
        nameText.setPaddingRelative(
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(12 + (params.isHotspotStartEnabled ? 5 : 0))),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(5)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(
                params.isRightPlusEnabled ? 8 : 17
            )),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(5))
        );

        this.nameView = nameText;
        // Both texts share a fixed 38dp height, so their backgrounds line up into one pill.
        ConstraintLayoutParams localLayoutParams4 = new ConstraintLayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DimensionUtils2.roundToInt(
                DpConverter2.dpToPx(38)
            )
        );
        // 0 is ConstraintLayout's PARENT_ID, here and in every later constraint set to 0.
        localLayoutParams4.startToStart = 0;
        localLayoutParams4.topToTop = 0;
        localLayoutParams4.bottomToBottom = 0;
        // With the badge shown, the name's end is tied to the badge's start, and the badge's start
        // is tied back to the name's end, which forms a horizontal chain. Without the badge, the
        // name spans to the parent end instead.
        if (params.isRightPlusEnabled) {
            localLayoutParams4.endToStart = R.id.rbb;
        } else {
            localLayoutParams4.endToEnd = 0;
        }
        // Chain style 2 is packed and a bias of 0 pushes the pair to the start; constrainedWidth
        // lets a long name shrink and ellipsize instead of pushing the badge out of bounds.
        localLayoutParams4.horizontalChainStyle = 2;
        localLayoutParams4.horizontalBias = 0.0F;
        localLayoutParams4.constrainedWidth = true;
        addView(nameText, localLayoutParams4);

        // Separator
        View separator = new View(context);
        separator.setId(R.id.rba);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.zb;
        separator.setBackground(builder.build(context));
        // 0 is VISIBLE and 8 is GONE, so the separator only appears together with the badge.
        ViewUtils5.applyVisibility(params.isRightPlusEnabled ? 0 : 8, separator);
        this.separatorView = separator;

        // A 0.5dp by 12.5dp divider line.
        ConstraintLayoutParams localLayoutParams5 = new ConstraintLayoutParams(
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(0.5d)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(12.5d))
        );
        localLayoutParams5.topToTop = 0;
        localLayoutParams5.bottomToBottom = 0;
        // The separator's start is aligned with the badge's start and its top and bottom are tied
        // to the parent, so it stands centered at the seam between the two texts.
        localLayoutParams5.startToStart = R.id.rbb;
        addView(separator, localLayoutParams5);

        // Badge text
        TuxTextView badgeText = new TuxTextView(context, null, 6, 0);
        badgeText.setId(R.id.rbb);
        badgeText.setGravity(8388627);
        badgeText.setEllipsize(TextUtils.TruncateAt.END);
        badgeText.setMaxLines(1);
        badgeText.setTuxFont(72);
        badgeText.setMinTextSizePx(DimensionUtils2.roundToInt(DpConverter2.spToPx(12)));
        // This is the mirror of the name background: rounded end corners, square start corners, a
        // 5dp end inset and no start inset, so the two backgrounds meet flush at the seam.
        applyInsetBackground(badgeText, 0, 0, 200, 200, 0, 5, 5, 5);
        // The start padding of 8.5dp is 8dp plus the 0.5dp separator width that overlaps the
        // badge's start. The end padding is edgeSpacing + 10, which is 15dp.
        badgeText.setPaddingRelative(
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(8 + 0.5)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(5)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(edgeSpacing + 10)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(5))
        );
        ViewUtils5.setVisibility(badgeText, params.isRightPlusEnabled ? 0 : 8);
        this.badgeView = badgeText;

        ConstraintLayoutParams localLayoutParams6 = new ConstraintLayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(38))
        );
        localLayoutParams6.topToTop = 0;
        localLayoutParams6.bottomToBottom = 0;
        // Tying the badge's start to the name and its end to the parent closes the chain started
        // by the name's constraints.
        localLayoutParams6.startToEnd = R.id.rc3;
        localLayoutParams6.endToEnd = 0;
        addView(badgeText, localLayoutParams6);

        // Animations
        int animResId = ThemeUtils.isDarkMode(context) 
            ? R.raw.tux_lottie_common_infrastructure_addname_star_dark 
            : R.raw.tux_lottie_common_infrastructure_addname_star_light;

        LottieView lottieView5 = new LottieView(context);
        lottieView5.setId(R.id.rb_);
        lottieView5.setRepeatCount(0);
        lottieView5.setRepeatMode(1);
        lottieView5.setAnimation(animResId);
        // Both stars start GONE and are not shown anywhere in this class.
        ViewUtils5.changeVisibility(8, lottieView5);
        this.starAnimation = lottieView5;
        ConstraintLayoutParams localLayoutParams7 = new ConstraintLayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The first star sits on the name's bottom-start corner, moved 2dp in from that corner by
        // its margins.
        localLayoutParams7.startToStart = R.id.rc3;
        localLayoutParams7.bottomToBottom = R.id.rc3;
        localLayoutParams7.setMargins(
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)), 0, 0,
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(2))
        );
        addView(lottieView5, localLayoutParams7);

        LottieView secondLottieView = new LottieView(context);
        secondLottieView.setId(R.id.rbc);
        secondLottieView.setRepeatCount(0);
        secondLottieView.setRepeatMode(1);
        secondLottieView.setAnimation(animResId);
        // Scaling by -1 on both axes turns the second star upside down. It is anchored 2dp in from
        // the name's top-end corner, opposite the first star.
        ViewUtils5.setScaleX(secondLottieView, -1.0f);
        ViewUtils5.setScaleY(secondLottieView, -1.0f);
        ViewUtils5.changeVisibility(8, secondLottieView);
        this.secondaryStarAnimation = secondLottieView;
        ConstraintLayoutParams localLayoutParams10 = new ConstraintLayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams10.topToTop = R.id.rc3;
        localLayoutParams10.endToEnd = R.id.rc3;
        localLayoutParams10.setMargins(
            0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)), 0
        );
        addView(secondLottieView, localLayoutParams10);
    }

    /**
     * Sets a rounded, inset background and a matching pressed-state foreground on a text view. The
     * corner radii are given relative to the layout direction, and the start and end insets are
     * mapped to left and right here.
     */
    public static void applyInsetBackground(
        TuxTextView view, int topStart, int bottomStart, int topEnd, int bottomEnd,
        int start, int top, int end, int bottom
    ) {
        // Afterwards `end` holds the left inset and `start` the right inset
        int layoutDirectionId = view.getLayoutDirection();
        // The swap only happens when neither the view nor its context is right-to-left, and it
        // reuses layoutDirectionId as the temporary. For example, the name view in left-to-right
        // with the hotspot flag on has start=5 and end=0, so after the swap the left inset is 5dp
        // and the right inset is 0.
        if (layoutDirectionId != 1 && !RtlUtils4.isRtl(view.getContext())) {
            layoutDirectionId = start;
            start = end;
            end = layoutDirectionId;
        }

        // Set background drawable
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.colorAttr = R.attr.zc;
        backgroundBuilder.topStartRadius = DpConverter2.dpToPx(topStart);
        backgroundBuilder.bottomStartRadius = DpConverter2.dpToPx(bottomStart);
        backgroundBuilder.topEndRadius = DpConverter2.dpToPx(topEnd);
        backgroundBuilder.bottomEndRadius = DpConverter2.dpToPx(bottomEnd);
        // InsetDrawable takes left, top, right, bottom, which is why end comes first and start
        // third here.
        Drawable backgroundDrawable = new InsetDrawable(
            backgroundBuilder.build(view.getContext()),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(end)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(top)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(start)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(bottom))
        );
        view.setBackground(backgroundDrawable);

        // Set pressed foreground drawable
        GradientDrawableBuilder pressedBuilder = new GradientDrawableBuilder();
        pressedBuilder.colorAttr = R.attr.nl;
        pressedBuilder.topStartRadius = DpConverter2.dpToPx(topStart);
        pressedBuilder.bottomStartRadius = DpConverter2.dpToPx(bottomStart);
        pressedBuilder.topEndRadius = DpConverter2.dpToPx(topEnd);
        pressedBuilder.bottomEndRadius = DpConverter2.dpToPx(bottomEnd);
        Drawable pressedDrawable = new InsetDrawable(
                pressedBuilder.build(view.getContext()),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(end)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(top)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(start)),
            DimensionUtils2.roundToInt(DpConverter2.dpToPx(bottom))
        );
        // StateListDrawable uses the first state set that matches, so the pressed entry must come
        // before the empty set. The empty set matches every state and shows the transparent
        // ColorDrawable(0).
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateDrawable.addState(new int[0], new ColorDrawable(0));
        view.setForeground(stateDrawable);
    }

    public final View getAnchorView() {
        return this.badgeView;
    }

    /**
     * Only the name text receives clicks; the badge half gets no listener here.
     */
    public final void setAddNameClickListener(View.OnClickListener listener) {
        TextView textView2 = this.nameView;
        if (textView2 != null) {
            ViewUtils5.setOnClickListener(textView2, listener);
        }
    }

    public final void setAddNameText(String text) {
        SpannableStringBuilder spannableStringBuilder;
        // A leading "+" is removed and the rest trimmed, because the plus icon span takes its
        // place. For example, "+ Add name" becomes "Add name".
        if (StringsKt.startsWith(text, "+", false)) {
            text = StringsKt.trim(text.substring(1)).toString();
        }

        // Create icon drawable
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_plus_fill;
        iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        iconBuilder.tintColorAttr = R.attr.a0r;
        AlignedDrawableSpan span = iconBuilder.buildSpan(2, getContext());

        // The first leading space is replaced by the plus icon
        spannableStringBuilder = new SpannableStringBuilder("  ").append(text);
        try {
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. If setting the span throws, the error is
            // swallowed and the text is shown with a plain leading space where the icon would be.
            spannableStringBuilder.setSpan(span, 0, 1, 17);
        } catch (Throwable th) {
        }
        TextView textView = this.nameView;
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
    }

    public final void setBadge(int badge) {
        int logMode = LogConfig.mode;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("setBadge, count: ");
        builder.append(badge);
        Logger3.info("AddNameView", StringBuilderUtils.build(builder));
        SpannableStringBuilder spannableStringBuilder;
        // A positive count is written as its digits with a count badge span from BadgeFactory
        // covering all of them. For example, 12 gives "12" with the span over indexes 0 to 2,
        // while 0 or a negative count falls back to emptyBadgeText.
        if (badge > 0) {
            String valueOf = String.valueOf(badge);
            AlignedDrawableSpan span = BadgeFactory.createCountSpan(
                getContext(),
                badge,
                this.badgeView,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))
            );
            spannableStringBuilder = new SpannableStringBuilder(valueOf);
            try {
                spannableStringBuilder.setSpan(span, 0, valueOf.length(), 17);
            } catch (Throwable th) {
            }
        } else {
            spannableStringBuilder = this.emptyBadgeText;
        }

        TextView textView = this.badgeView;
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Shows or hides the badge and separator together with VISIBLE or GONE, then pads the name
     * again. The name's start padding becomes edgeSpacing + 12 = 17dp whatever the hotspot flag
     * was, and its end padding is 8dp when the badge is visible or 17dp when hidden.
     */
    public final void setPlusViewVisible(boolean visible) {
        int i;
        if (visible) {
            i = 0;
        } else {
            i = 8;
        }
        TextView textView = this.badgeView;
        if (textView != null) {
            ViewUtils5.setVisibility(textView, i);
        }
        View view = this.separatorView;
        if (view != null) {
            ViewUtils5.applyVisibility(i, view);
        }
        TextView textView2 = this.nameView;
        if (textView2 != null) {
            textView2.setPaddingRelative(
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(edgeSpacing + 12)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(edgeSpacing)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(visible ? 8 : edgeSpacing + 12)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(edgeSpacing))
            );
        }
    }

    /**
     * Puts a 16dp icon on the start side of the badge text. setCompoundDrawables uses the
     * drawable's own bounds, which is why setBounds is called first.
     */
    public final void setVBadge(int drawableResId) {
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = drawableResId;
        Drawable drawable = iconBuilder.build(getContext());
        drawable.setBounds(0, 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)));
        // setCompoundDrawables takes absolute left and right, so in right-to-left layout
        // (direction 1) the icon goes on the right and otherwise on the left, which is the start
        // side in both cases.
        boolean isRTL = getLayoutDirection() == 1;
        if (isRTL) {
            AppCompatTextView badgeText = this.badgeView;
            if (badgeText != null) {
                badgeText.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            AppCompatTextView badgeText = this.badgeView;
            if (badgeText != null) {
                badgeText.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }
}
