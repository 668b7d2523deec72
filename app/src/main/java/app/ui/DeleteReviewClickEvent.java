/*
 * Builds, at class initialization, one static event from review_tab, otherclick and delete_review,
 * whose single parameter group carries the DeleteReviewParams review_id and sorting keys.
 */
package app.ui;

public final class DeleteReviewClickEvent extends EventBase2 {
    public static final EventDefinition2 deleteReviewClickEvent =
            EventBase2.create("review_tab", "otherclick", "delete_review", new EventParam5[]{
                    new DeleteReviewClickEvent().withParams(new EventParam5[]{
                            DeleteReviewParams.reviewId, DeleteReviewParams.sorting
                    })});
}
