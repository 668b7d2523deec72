/*
 * Draws and edits a five-star rating as a custom View. onMeasure sizes the bar from star size,
 * spacing and padding. onDraw paints five stars in the inactive tint, then paints the whole filled
 * stars in the active tint on a saved layer. onTouchEvent maps touch positions to whole-star
 * ratings when touch is enabled. One icon drawable, built in the constructor from styled
 * attributes, is re-tinted and re-bounded for every star. Layout direction decides whether stars
 * run left-to-right or right-to-left, and subclasses hook rating changes through onRatingChanged
 * and onRatingReleased.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public abstract class BaseRatingBar extends View {
    /**
     * Single drawable reused for every star; its bounds and tint are reset before each draw.
     */
    public final TuxIconDrawable icon;
    /**
     * onDraw fills the integer part as whole stars and draws the fraction only while touch is
     * disabled.
     */
    public float ratingValue;
    public int ratingSize;
    public int ratingSpacing;
    public int inactiveColor;
    public int activeColor;
    /**
     * When true, getPaddingLeft and getPaddingRight shrink by a sixteenth of the star size.
     */
    public boolean hasOffset;
    /**
     * Gates onTouchEvent and also suppresses partial-star drawing in onDraw.
     */
    public boolean touchEnabled;

    /**
     * Paint handed to saveLayer in onDraw; its transfer mode is SRC only while active stars are
     * drawn.
     */
    public final Paint paint = new Paint();
    public final PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    /**
     * Returns the left edge of the first star: in RTL the star touching the right padding,
     * otherwise the left padding. E.g. width 200, right padding 10, size 30 gives 160 in RTL.
     */
    private final int getStartOffset() {
        if (this.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return this.getWidth() - this.getPaddingRight() - this.ratingSize;
        } else {
            return this.getPaddingLeft();
        }
    }

    /**
     * Hook called by updateRating after a new rating is stored; empty here so subclasses may
     * override it.
     */
    public void onRatingChanged(float newRating) {
    }

    /**
     * Hook called on touch up with the current rating; empty by default.
     */
    public void onRatingReleased(float rating) {
    }

    // Maps a touch position to a whole star count between 1 and 5.
    public final void updateRating(float touchX, boolean vibrate) {
        // Touches before the start edge give 1 and touches past the far edge give 5. Otherwise the
        // rating is the distance from the start edge plus half a spacing, divided by one
        // star-plus-gap step, plus one. LTR example: padding 0, size 30, spacing 10, touchX 75
        // gives (75 + 5) / 40 = 2.0, plus 1 = 3 stars.
        float newRating;
        if (this.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            if (touchX >= this.getWidth() - this.getPaddingLeft()) {
                newRating = 1.0F;
            } else if (touchX < this.getPaddingRight()) {
                newRating = 5.0F;
            } else {
                // In RTL the distance is measured leftward from width minus left padding, so
                // smaller touchX values give higher ratings.
                newRating = (float) ((int) ((this.getWidth() - this.getPaddingLeft() - touchX + this.ratingSpacing / 2) / (this.ratingSize + this.ratingSpacing) + 1));
            }
        } else if (touchX <= this.getPaddingLeft()) {
            newRating = 1.0F;
        } else if (touchX > this.getWidth() - this.getPaddingRight()) {
            newRating = 5.0F;
        } else {
            newRating = (float) ((int) ((touchX - this.getPaddingLeft() + this.ratingSpacing / 2) / (this.ratingSize + this.ratingSpacing) + 1));
        }

        // A changed rating calls TouchFeedbackHelper.perform, stores the value (which invalidates)
        // and notifies onRatingChanged. An unchanged one calls perform only when vibrate is true,
        // which onTouchEvent passes on touch down but not on move.
        if (newRating != this.ratingValue) {
            new TouchFeedbackHelper(this.getContext()).perform(0);
            this.setRatingValue(newRating);
            this.onRatingChanged(newRating);
        } else if (vibrate) {
            new TouchFeedbackHelper(this.getContext()).perform(0);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Every star spans from the top padding down by ratingSize pixels.
        int top = this.getPaddingTop();
        int bottom = this.ratingSize + top;
        int startOffset = this.getStartOffset();
        // Background row of five inactive stars.
        this.icon.setTintColor(this.inactiveColor);

        for (int i = 0; i < 5; ++i) {
            this.icon.setBounds(startOffset, top, startOffset + this.ratingSize, bottom);
            this.icon.draw(canvas);
            // Direction 1 is RTL, so each step moves one star-plus-gap to the left.
            if (this.getLayoutDirection() == 1) {
                startOffset -= this.ratingSize + this.ratingSpacing;
            } else {
                startOffset += this.ratingSize + this.ratingSpacing;
            }
        }

        // Active stars are drawn over them on a separate layer.
        int layerCount = canvas.saveLayer((float) 0, (float) 0, (float) this.getWidth(), (float) this.getHeight(), this.paint, 31);
        this.paint.setXfermode(this.srcXfermode);
        // Truncation gives the whole stars; e.g. a rating of 3.7 fills three.
        int filledCount = (int) this.ratingValue;
        // Restarts from the first star; after the loop filledOffset sits at the star just after
        // the last filled one, which is where the partial star goes.
        int filledOffset = this.getStartOffset();
        this.icon.setTintColor(this.activeColor);

        for (int i = 0; i < filledCount; ++i) {
            this.icon.setBounds(filledOffset, top, filledOffset + this.ratingSize, bottom);
            this.icon.draw(canvas);
            if (this.getLayoutDirection() == 1) {
                filledOffset -= this.ratingSize + this.ratingSpacing;
            } else {
                filledOffset += this.ratingSize + this.ratingSpacing;
            }
        }

        // Adding 0.05 rounds the fraction to the nearest tenth before it is bucketed; e.g. rating
        // 3.7 gives about 0.75, while 3.04 gives 0.09 and draws no partial star.
        double decimalPart = this.ratingValue - filledCount + 0.05D;
        // A fractional rating is drawn as a clipped part of the next star.
        if (!this.touchEnabled && decimalPart > 0.0D && decimalPart >= 0.1D) {
            // Each full tenth adds 0.07 of the star width to a base of 0.15; 0.75 holds 7 tenths,
            // so 0.15 + 0.49 = 0.64 of the star is shown.
            double fraction = 0.15D + (double) ((int) (decimalPart / 0.1D)) * 0.07D;

            Pair clipRange;
            if (this.getLayoutDirection() == 1) {
                // In RTL the clip keeps the right-hand part of the star, from (1 - fraction) of
                // its width to its end, so it fills from the reading start.
                clipRange = new Pair((int) (this.ratingSize * (1 - fraction)) + filledOffset, this.ratingSize + filledOffset);
            } else {
                // In LTR the clip keeps the left fraction; size 30 at offset 100 with fraction
                // 0.64 keeps x from 100 to 119.
                clipRange = new Pair(filledOffset, (int) (this.ratingSize * fraction) + filledOffset);
            }

            canvas.clipRect(((Number) clipRange.getFirst()).intValue(), top, ((Number) clipRange.getSecond()).intValue(), bottom);
            this.icon.setBounds(filledOffset, top, filledOffset + this.ratingSize, bottom);
            this.icon.draw(canvas);
        }

        // Clears the transfer mode so the shared paint carries no SRC mode outside this block.
        this.paint.setXfermode(null);
        canvas.restoreToCount(layerCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits five stars and four gaps plus horizontal padding; height fits one star plus
        // vertical padding; the measure specs are not consulted. E.g. size 30 and spacing 10 give
        // 5 * 40 - 10 = 190 plus padding, and hasOffset trims that padding through the overrides
        // below.
        this.setMeasuredDimension((this.ratingSize + this.ratingSpacing) * 5 - this.ratingSpacing + this.getPaddingLeft() + this.getPaddingRight(), this.ratingSize + this.getPaddingTop() + this.getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handling applies only when touch is enabled and the view is enabled; other cases, and
        // actions other than the three below, go to View's default handling.
        if (this.touchEnabled && this.isEnabled()) {
            switch (event.getAction()) {
                // ACTION_DOWN updates the rating and requests feedback even when the value does
                // not change.
                case 0:
                    this.updateRating(event.getX(), true);
                    return true;
                // ACTION_UP reports the current value through onRatingReleased without recomputing
                // it.
                case 1:
                    this.onRatingReleased(this.ratingValue);
                    return true;
                // ACTION_MOVE updates the rating without feedback for an unchanged value.
                case 2:
                    this.updateRating(event.getX(), false);
                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public final int getRatingSize() {
        return this.ratingSize;
    }

    /**
     * Only a real change resizes the icon, whose width and height are both set to the star size.
     */
    public final void setRatingSize(int value) {
        if (this.ratingSize != value) {
            this.ratingSize = value;
            this.icon.setIconWidth(value);
            this.icon.setIconHeight(this.ratingSize);
        }

    }

    public final int getRatingSpacing() {
        return this.ratingSpacing;
    }

    public final void setRatingSpacing(int value) {
        this.ratingSpacing = value;
    }

    public final float getRatingValue() {
        return this.ratingValue;
    }

    /**
     * Invalidates only on a real change, so setting an equal value causes no redraw.
     */
    public final void setRatingValue(float value) {
        if (this.ratingValue != value) {
            this.ratingValue = value;
            this.invalidate();
        }

    }

    /**
     * Stores the color int as given, unlike setInactiveColor, which resolves its argument first.
     */
    public final void setInactiveColorInt(int value) {
        this.inactiveColor = value;
        this.invalidate();
    }

    public final void setInactiveColor(int value) {
        // Resolves the argument through ThemeColorResolver; a null result leaves the current color
        // and skips the redraw.
        Integer colorInt = ThemeColorResolver.resolveColor(value, this.getContext());
        if (colorInt != null) {
            this.inactiveColor = colorInt;
            this.invalidate();
        }

    }

    public final void setActiveColorInt(int value) {
        this.activeColor = value;
        this.invalidate();
    }

    public final void setActiveColor(int value) {
        // Same resolve-then-store rule as setInactiveColor, applied to the active color.
        Integer colorInt = ThemeColorResolver.resolveColor(value, this.getContext());
        if (colorInt != null) {
            this.activeColor = colorInt;
            this.invalidate();
        }

    }

    public final boolean getHasOffset() {
        return this.hasOffset;
    }

    public final void setHasOffset(boolean value) {
        this.hasOffset = value;
    }

    // With an offset, 1/16 of the star size is taken off the horizontal padding.
    @Override
    public int getPaddingLeft() {
        // E.g. size 32 removes 2 px. getStartOffset, updateRating and onMeasure all call these
        // overrides, so stars, touch zones and measured width shift together.
        return this.hasOffset ? super.getPaddingLeft() - (int) ((float) this.ratingSize * 0.0625F) : super.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return this.hasOffset ? super.getPaddingRight() - (int) ((float) this.ratingSize * 0.0625F) : super.getPaddingRight();
    }

    public final boolean getRatingEnableTouch() {
        return this.touchEnabled;
    }

    public final void setRatingEnableTouch(boolean value) {
        this.touchEnabled = value;
    }

    // Uses the default rating style attribute.
    public BaseRatingBar(Context context, AttributeSet attrs, Object unused) {
        this(context, attrs, R.attr.xv);
    }

    /**
     * Delegates through the Object overload to use R.attr.xv as the default style.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    /**
     * Reads the icon resource and both tint colors from the TuxRating styleable, with colors
     * defaulting to 0, then builds the icon. Star size and spacing are not read here and stay 0
     * until their setters run.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint.setStyle(Paint.Style.FILL);
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R$styleable.TuxRating, defStyleAttr, 0);
        int icon = ta.getResourceId(R$styleable.TuxRating__tux_ratingIcon, 0);
        this.inactiveColor = ta.getColor(R$styleable.TuxRating_tux_ratingInactiveColor, 0);
        this.activeColor = ta.getColor(R$styleable.TuxRating_tux_ratingActiveColor, 0);
        // The TypedArray is recycled only after all three values are read from it.
        ta.recycle();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = icon;
        this.icon = builder.build(context);
    }
}
