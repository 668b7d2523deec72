/*
 * Builds the static review_tab otherclick publish_review event, with one parameter group holding
 * PublishReviewParams review_id and sorting, matching the delete-review event's layout.
 */
package app.ui;

public final class PublishReviewClickEvent extends EventBase2 {
    public static final EventDefinition2 publishReviewClickEvent =
            EventBase2.create("review_tab", "otherclick", "publish_review", new EventParam5[]{
                    new PublishReviewClickEvent().withParams(new EventParam5[]{
                            PublishReviewParams.reviewId, PublishReviewParams.sorting
                    })});
}
