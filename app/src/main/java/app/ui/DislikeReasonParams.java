/*
 * Declares an integer creative_id key and a string enter_from key through ParamFactory, alongside
 * a shared instance.
 */
package app.ui;

public final class DislikeReasonParams extends BaseEventParams {
    public static final DislikeReasonParams instance = new DislikeReasonParams();
    public static final NamedTransform creativeId
            = ParamFactory.createIntParam("creative_id", null);
    public static final NamedTransform enterFrom
            = ParamFactory.createStringParam("enter_from", null);
}
