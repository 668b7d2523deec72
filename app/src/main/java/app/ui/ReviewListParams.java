/*
 * Declares integer sorting and is_success keys; ResourceTaskResultParams fills them, sending
 * success as 1 and failure as 0.
 */
package app.ui;

public final class ReviewListParams extends BaseEventParams {
    public static final ReviewListParams instance = new ReviewListParams();
    public static final NamedTransform sorting
            = ParamFactory.createIntParam("sorting", null);
    public static final NamedTransform isSuccess
            = ParamFactory.createIntParam("is_success", null);
}
