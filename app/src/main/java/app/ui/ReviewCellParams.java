/*
 * Declares integer review_id and sorting keys, built by ParamFactory with a null second argument,
 * plus a shared instance used by ReviewCellShowEvent.
 */
package app.ui;

public final class ReviewCellParams extends BaseEventParams {
    public static final ReviewCellParams instance = new ReviewCellParams();
    public static final NamedTransform reviewId
            = ParamFactory.createIntParam("review_id", null);
    public static final NamedTransform sorting
            = ParamFactory.createIntParam("sorting", null);
}
