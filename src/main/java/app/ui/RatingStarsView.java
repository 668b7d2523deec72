/*
 * Draws a five-star rating as a horizontal row of ImageViews created in the constructor. setRate
 * rounds the value to half stars and sets each star to full, half or empty through setStarIcon;
 * setStarSize resizes and re-spaces every star. The star views must stay the first five children,
 * since setRate reads them by index and casts them to ImageView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.security.SecureRandom;

public final class RatingStarsView extends LinearLayout {
    /**
     * Holds the unrounded value last passed to setRate.
     */
    public float rate;
    /**
     * Attribute id for the empty-star tint; null means attribute e1 is used.
     */
    public Integer noneTypeStarTintColor;
    /**
     * Margin in pixels before each star but the first; starts at 0.
     */
    public int space;
    /**
     * Star width and height in pixels, 12dp by default.
     */
    public int starSize;

    public RatingStarsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.space = DimensionUtils2.toPx(DpConverter2.toDp(0));
        this.starSize = DimensionUtils2.toPx(DpConverter2.toDp(12));
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(context);
            int size = this.starSize;
            ViewUtils5.applyStarParams(imageView, new LinearLayout.LayoutParams(size, size));
            // The first star gets no start margin; later stars are offset by space.
            if (getChildCount() != 0) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(this.space);
                    ViewUtils5.applyMarginParams(imageView, marginLayoutParams);
                }
            }
            addView(imageView);
        }
        if (isInEditMode()) {
            // Edit-mode previews get a random rate in the range [0, 5).
            setRate((float) ((new SecureRandom().nextDouble() * ((double) 10)) / 2));
        }
    }

    // type: 2 = full star, 1 = half star, 0 = empty star.
    public final void setStarIcon(int type, ImageView imageView) {
        if (type == 2) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_star_fill;
            iconDrawableBuilder.tintColor = ThemeUtils.resolveColor(R.attr.a0r, getContext());
            imageView.setImageDrawable(iconDrawableBuilder.build(getContext()));
        } else if (type == 0) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_star_fill;
            Context context = getContext();
            Integer num = this.noneTypeStarTintColor;
            iconDrawableBuilder.tintColor = ThemeAttrResolver2.resolveAttr(num != null ? num.intValue() : R.attr.e1, context);
            imageView.setImageDrawable(iconDrawableBuilder.build(getContext()));
        } else if (type == 1) {
            // Half stars use fixed drawables picked by dark or light theme instead of a tinted
            // icon.
            if (ThemeUtils.isDarkTheme(getContext())) {
                imageView.setImageResource(R.drawable.b0r);
            } else {
                imageView.setImageResource(R.drawable.b0q);
            }
        }
    }

    public final float getRate() {
        return this.rate;
    }

    public final int getSpace() {
        return this.space;
    }

    public final int getStarSize() {
        return this.starSize;
    }

    public final void setNoneTypeStarTintColor(int color) {
        this.noneTypeStarTintColor = Integer.valueOf(color);
    }

    public final void setRate(float rate) {
        int halfSteps;
        this.rate = rate;
        int whole = (int) rate;
        float fraction = rate - ((float) whole);
        // Round the rate to the nearest half star, at most five stars.
        if (fraction < 0.25f || fraction >= 0.75d) {
            // For 3.8 the fraction 0.8 gives 3*2+2 = 8 half steps, four full stars; for 3.1 it
            // gives 6, three full stars.
            halfSteps = (whole * 2) + (fraction >= 0.75f ? 2 : 0);
        } else {
            // For 3.3 the fraction lands in [0.25, 0.75) and gives 7 half steps: three full, one
            // half, one empty.
            halfSteps = (whole * 2) + 1;
        }
        // Rates of 5 and above cap at 10 half steps; a negative rate always yields an even count
        // of zero or less, so all five stars are empty.
        int min = Math.min(halfSteps, 10);
        int fullStars = min / 2;
        boolean hasHalfStar = (min % 2) != 0;
        int index = 0;
        for (int star = 0; star < fullStars; star++) {
            setStarIcon(2, (ImageView) getChildAt(index));
            index++;
        }
        if (hasHalfStar) {
            setStarIcon(1, (ImageView) getChildAt(index));
            index++;
        }
        // Every star not set as full or half is reset to empty, so lowering the rate clears stars
        // set earlier.
        for (; index < 5; index++) {
            setStarIcon(0, (ImageView) getChildAt(index));
        }
    }

    /**
     * Only stores the value; existing margins change on the next setStarSize call.
     */
    public final void setSpace(int space) {
        this.space = space;
    }

    /**
     * Takes the size in dp, unlike getStarSize, which returns pixels.
     */
    public final void setStarSize(int size) {
        this.starSize = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(size)));
        int index = 0;
        for (Object obj : new ChildViewIterable(this, 3)) {
            int nextIndex = index + 1;
            ViewGroup.LayoutParams layoutParams = null;
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            ViewGroup.LayoutParams currentParams = view.getLayoutParams();
            if (currentParams instanceof MarginLayoutParams) {
                layoutParams = currentParams;
            }
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.height = marginLayoutParams.width = this.starSize;
                // The first star keeps a zero start margin and every later one takes the current
                // space, which is how a value set by setSpace reaches the views.
                marginLayoutParams.setMarginStart(index == 0 ? DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(0))) : this.space);
                ViewUtils5.applyMarginParams(view, marginLayoutParams);
            }
            index = nextIndex;
        }
    }
}
