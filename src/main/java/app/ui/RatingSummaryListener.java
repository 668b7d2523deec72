/*
 * For each score, sets the holder's summary view to track the reviews page and panel, switches it
 * to five-star-only mode and shows the score on its star bar.
 */
package app.ui;

public final class RatingSummaryListener implements FloatValueListener {
    public final ReviewSummaryView holder;

    public RatingSummaryListener(ReviewSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onValueChanged(float score) {
        RatingSummaryView summaryView = holder.summaryView;
        RatingScore ratingScore = new RatingScore(score);
        // setTrackParams may send the show event at once if the view is already attached.
        summaryView.setTrackParams(new ShowTrackParams("poi_secondary_reviews_page", "review_summary_panel"));
        summaryView.setDisplayMode(RatingDisplayMode.FIVE_STAR_ONLY);
        RatingBarMedium bar = summaryView.scoreBar;
        float value = ratingScore.value;
        // Negative scores are shown as zero.
        bar.setValue(value < 0.0F ? 0.0F : value);
    }
}
