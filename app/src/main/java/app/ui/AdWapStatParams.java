/*
 * Holds one shared instance and five named parameter descriptors (scene, result, error_code,
 * error_msg, restore_from_interrupt_reason), which LandingPageJsInjectEvent groups into its event
 * definition and AutofillEventParams fills with values.
 */
package app.ui;

public final class AdWapStatParams extends BaseEventParams {
    public static final AdWapStatParams INSTANCE;
    public static final NamedTransform scene;
    public static final NamedTransform result;
    public static final NamedTransform errorCode;
    public static final NamedTransform errorMsg;
    public static final NamedTransform restoreFromInterruptReason;

    static {
        AdWapStatParams adWapStatParams = new AdWapStatParams();
        INSTANCE = adWapStatParams;
        scene = ParamFactory.stringParam("scene", null);
        // Only result is built as a long parameter; the other four are string parameters.
        result = ParamFactory.longParam("result", null);
        errorCode = ParamFactory.stringParam("error_code", null);
        errorMsg = ParamFactory.stringParam("error_msg", null);
        restoreFromInterruptReason = ParamFactory.stringParam("restore_from_interrupt_reason", null);
    }
}
