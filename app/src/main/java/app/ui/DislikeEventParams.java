/*
 * Singleton holding the creative_id and enter_from parameters that DislikeReasonShowEvent
 * attaches; enter_from is built as a string parameter, and creative_id through the generic
 * factory.
 */
package app.ui;

public final class DislikeEventParams extends BaseEventParams {
    public static final DislikeEventParams INSTANCE = new DislikeEventParams();
    public static final NamedTransform creativeIdParam = ParamFactory.createParam(
            "creative_id",
            null
    );
    public static final NamedTransform enterFromParam = ParamFactory.createStringParam(
            "enter_from",
            null
    );
}
