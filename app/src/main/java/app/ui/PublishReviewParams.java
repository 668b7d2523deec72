/*
 * Declares integer review_id and sorting keys plus a shared instance, with the same key names as
 * DeleteReviewParams and ReviewCellParams.
 */
package app.ui;

public final class PublishReviewParams extends BaseEventParams {
    public static final PublishReviewParams instance = new PublishReviewParams();
    public static final NamedTransform reviewId
            = ParamFactory.createIntParam("review_id", null);
    public static final NamedTransform sorting
            = ParamFactory.createIntParam("sorting", null);
}
