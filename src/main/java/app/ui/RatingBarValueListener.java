/*
 * Forwards each float value it receives to the holder's ratingBar as its displayed value.
 */
package app.ui;

public final class RatingBarValueListener implements FloatValueListener {
    public final ReviewSummaryView holder;

    public RatingBarValueListener(ReviewSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onValueChanged(float value) {
        holder.ratingBar.setValue(value);
    }
}
