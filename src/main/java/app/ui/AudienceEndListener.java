/*
 * Callbacks for refreshing and for receiving a review dialog and an end-fragment holder.
 */
package app.ui;

public interface AudienceEndListener {
    void refresh();

    void setDialog(ShowReviewDialog showReviewDialog);

    void setHolder(EndFragmentHolder endFragmentHolder);
}
