/*
 * Builds the static review_tab othershow review_cell event, whose one parameter group carries the
 * ReviewCellParams review_id and sorting keys.
 */
package app.ui;

public final class ReviewCellShowEvent extends EventBase2 {
    public static final EventDefinition2 reviewCellShowEvent =
            EventBase2.create("review_tab", "othershow", "review_cell", new EventParam5[]{
                    new ReviewCellShowEvent().withParams(new EventParam5[]{
                            ReviewCellParams.reviewId, ReviewCellParams.sorting
                    })});
}
