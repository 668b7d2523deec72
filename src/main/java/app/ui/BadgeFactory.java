/*
 * Builds count badges for text. createBadgeDrawable reads TuxAlertBadge style values into a
 * BadgeDrawable, measures it and sets bounds from its measured size. createIconBadge wraps that
 * drawable in an AlignedDrawableSpan with a 4dp margin. When CaptionFlagGate is enabled, the badge
 * text is not assigned here, and the badge is combined with a tinted chevron icon into a
 * BadgedDrawable whose height follows the TextView. Both methods return null for a null context or
 * a count of zero or less.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeFactory {
    public static final BadgeDrawable createBadgeDrawable(int count, Context context) {
        BadgeDrawable badgeDrawable;
        // The early return happens before any attribute lookup, so a count of 0 or a negative
        // count yields no badge.
        if (context == null || count <= 0) {
            return null;
        }
        // With a null AttributeSet, values come only from the theme style named by R.attr.wn.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R$styleable.TuxAlertBadge, R.attr.wn, 0);
        if (obtainStyledAttributes != null) {
            // The second argument of each getter is used when the style leaves that attribute
            // unset. The dot size falls back to 8dp converted to pixels.
            badgeDrawable = new BadgeDrawable(obtainStyledAttributes.getInt(R$styleable.TuxAlertBadge__tux_badgeFont, 0), obtainStyledAttributes.getColor(R$styleable.TuxAlertBadge__tux_badgeTextColor, -1), obtainStyledAttributes.getColor(R$styleable.TuxAlertBadge__tux_badgeBackgroundColor, -16777216), obtainStyledAttributes.getDimensionPixelSize(R$styleable.TuxAlertBadge_tux_badgeDotSize, DimensionUtils2.toPx(DpConverter2.dp(8))));
            // recycle comes only after every value has been read, because a recycled TypedArray
            // must not be read again.
            obtainStyledAttributes.recycle();
        } else {
            badgeDrawable = null;
        }
        // Text is assigned only when the flag is off. With the flag on, the badge keeps whatever
        // text BadgeDrawable starts with.
        if (!CaptionFlagGate.isEnabled()) {
            if (badgeDrawable == null) {
                return null;
            }
            // Counts above nine are shown as "9+"
            badgeDrawable.text = count > 9 ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(9).append('+')) : String.valueOf(count);
        } else if (badgeDrawable == null) {
            return null;
        }
        // setBounds reads the width and height fields right after measure(), so it uses whatever
        // values measure leaves there; bounds always start at the origin.
        badgeDrawable.measure();
        badgeDrawable.setBounds(0, 0, badgeDrawable.width, badgeDrawable.height);
        return badgeDrawable;
    }

    public static final AlignedDrawableSpan createIconBadge(Context context, int count, TuxTextView tuxTextView, int iconWidth, int iconHeight) {
        int badgeHeight;
        Drawable createBadgeDrawable;
        // Any null from createBadgeDrawable, such as for count 0, ends here without building a
        // span.
        if (context == null || (createBadgeDrawable = createBadgeDrawable(count, context)) == null) {
            return null;
        }
        // With the flag on, a TextView is required because its height sets the height of the
        // combined drawable.
        if (CaptionFlagGate.isEnabled()) {
            if (tuxTextView == null) {
                return null;
            }
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_chevron_down_fill;
            iconDrawableBuilder.tintAttr = R.attr.a0r;
            Drawable build = iconDrawableBuilder.build(context);
            build.setBounds(0, 0, iconWidth, iconHeight);
            BadgedDrawable badgedDrawable = new BadgedDrawable(build, createBadgeDrawable);
            // A TextView that has not been laid out reports height 0, so 22dp in pixels is used
            // instead.
            if (tuxTextView.getHeight() > 0) {
                badgeHeight = tuxTextView.getHeight();
            } else {
                badgeHeight = DimensionUtils2.toPx(DpConverter2.dp(22));
            }
            // Width is the BadgedDrawable's intrinsic width; iconWidth and iconHeight size only
            // the chevron.
            badgedDrawable.setBounds(0, 0, badgedDrawable.getIntrinsicWidth(), badgeHeight);
            Logger3.log("ProfileInfoNicknameBadgeManager", "width: " + badgedDrawable.getIntrinsicWidth() + ", height: " + badgeHeight);
            createBadgeDrawable = badgedDrawable;
        }
        AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(createBadgeDrawable, 2);
        alignedDrawableSpan.setMargins(DimensionUtils2.toPx(DpConverter2.dp(4)), 0, RtlUtils6.isRtl());
        return alignedDrawableSpan;
    }
}
