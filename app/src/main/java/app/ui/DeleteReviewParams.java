/*
 * Declares integer review_id and sorting keys, each built by ParamFactory with a null second
 * argument, plus a shared instance.
 */
package app.ui;

public final class DeleteReviewParams extends BaseEventParams {
    public static final DeleteReviewParams instance = new DeleteReviewParams();
    public static final NamedTransform reviewId
            = ParamFactory.createIntParam("review_id", null);
    public static final NamedTransform sorting
            = ParamFactory.createIntParam("sorting", null);
}
