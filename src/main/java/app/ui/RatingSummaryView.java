/*
 * Horizontal rating summary row, inflated from a layout, holding a five-star bar, a single star
 * icon, a score text and a review text. setDisplayMode sets which parts are visible and the score
 * and icon colors for a RatingDisplayMode; the constructor starts at NONE. A ComponentShowTracker
 * sends a rating-bar show event once, after track params are set and the view is attached. Both
 * setTrackParams and onAttachedToWindow call it for that reason.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class RatingSummaryView extends LinearLayout {
    public final TuxTextView scoreText;
    public final RatingBarMedium scoreBar;
    public final TuxIconView starIcon;
    public final TuxTextView reviewText;
    public final ComponentShowTracker showTracker = new ComponentShowTracker(this, ComponentType.RATING_BAR);

    /**
     * The bar shows for FIVE_STAR_ONLY and FIVE_STAR_WITH_SCORE_AND_REVIEWS. The star icon shows
     * for the three ONE_STAR modes and UNRATED. Review text shows for
     * FIVE_STAR_WITH_SCORE_AND_REVIEWS and the three ONE_STAR modes. Score text shows for
     * FIVE_STAR_WITH_SCORE_AND_REVIEWS, the two COUNT modes and UNRATED. NONE hides all four.
     */
    public final void setDisplayMode(RatingDisplayMode mode) {
        View barView = this.scoreBar;
        int barVisibility;
        if (mode != RatingDisplayMode.FIVE_STAR_ONLY && mode != RatingDisplayMode.FIVE_STAR_WITH_SCORE_AND_REVIEWS) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            barVisibility = 8;
        } else {
            barVisibility = 0;
        }
        int oldVisibility = barView.getVisibility();
        barView.setVisibility(barVisibility);
        // The tracker gets the old and new visibility after the change has been applied.
        VisibilityTracker.onVisibilityChanged(oldVisibility, barVisibility, barView);

        int iconVisibility;
        if (mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_SCALE_AND_COUNT && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_AND_COUNT && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE) {
            if (mode == RatingDisplayMode.UNRATED) {
                iconVisibility = 0;
            } else {
                iconVisibility = 8;
            }
        } else {
            iconVisibility = 0;
        }

        ViewUtils.setIconVisibility(this.starIcon, iconVisibility);
        int reviewVisibility;
        if (mode != RatingDisplayMode.FIVE_STAR_WITH_SCORE_AND_REVIEWS && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_SCALE_AND_COUNT && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_AND_COUNT && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE) {
            reviewVisibility = 8;
        } else {
            reviewVisibility = 0;
        }

        ViewUtils.setTextVisibility(this.reviewText, reviewVisibility);
        int scoreVisibility;
        if (mode != RatingDisplayMode.FIVE_STAR_WITH_SCORE_AND_REVIEWS && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_SCALE_AND_COUNT && mode != RatingDisplayMode.ONE_STAR_WITH_SCORE_AND_COUNT && mode != RatingDisplayMode.UNRATED) {
            scoreVisibility = 8;
        } else {
            scoreVisibility = 0;
        }

        ViewUtils.setTextVisibility(this.scoreText, scoreVisibility);
        Integer color;
        // UNRATED uses the R.attr.a0u text color and R.attr.zb icon tint; every other mode uses
        // R.attr.a0t and R.attr.n_. A color that resolves to null keeps the current text color.
        if (mode == RatingDisplayMode.UNRATED) {
            color = ThemeColorResolver.resolveColor(R.attr.a0u, this.getContext());
            if (color != null) {
                this.scoreText.setTextColor(color);
            }

            this.starIcon.setTintColorRes(R.attr.zb);
        } else {
            color = ThemeColorResolver.resolveColor(R.attr.a0t, this.getContext());
            if (color != null) {
                this.scoreText.setTextColor(color);
            }

            this.starIcon.setTintColorRes(R.attr.n_);
        }

    }


    /**
     * The layout is inflated into this view before its children are looked up.
     */
    public RatingSummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.setOrientation(0);
        this.setGravity(16);
        ViewUtils.inflate(ViewUtils.inflaterOf(context), R.layout.dnx, this, true);
        this.scoreBar = (RatingBarMedium) this.findViewById(R.id.n8i);
        this.starIcon = (TuxIconView) this.findViewById(R.id.n8j);
        this.reviewText = (TuxTextView) this.findViewById(R.id.n8l);
        this.reviewText.setTextDirection(3);
        this.scoreText = (TuxTextView) this.findViewById(R.id.n8h);
        // Runs after every child lookup because setDisplayMode touches all four views; NONE starts
        // them all hidden.
        this.setDisplayMode(RatingDisplayMode.NONE);
    }

    /**
     * Replaces the params and tries to report at once; once an event has been sent, new params
     * send nothing further.
     */
    public final void setTrackParams(ShowTrackParams params) {
        ComponentShowTracker showTracker = this.showTracker;
        showTracker.trackParams = params;
        showTracker.reportExposure();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers the case where params were set before the view was attached.
        this.showTracker.reportExposure();
    }
}
