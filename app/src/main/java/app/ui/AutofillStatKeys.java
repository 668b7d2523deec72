/*
 * Declares the named parameters of the autofill stat event, each built by ParamFactory with a null
 * second argument.
 */
package app.ui;

public final class AutofillStatKeys extends BaseEventParams {
    public static final AutofillStatKeys instance = new AutofillStatKeys();

    public static final NamedTransform apiName = ParamFactory.createString("api_name", null);
    public static final NamedTransform scene = ParamFactory.createString("scene", null);
    /**
     * result and duration_ms are created as long parameters; the other five are strings.
     */
    public static final NamedTransform result = ParamFactory.createLong("result", null);
    public static final NamedTransform durationMs = ParamFactory.createLong("duration_ms", null);
    public static final NamedTransform errorCode = ParamFactory.createString("error_code", null);
    public static final NamedTransform errorMsg = ParamFactory.createString("error_msg", null);
    public static final NamedTransform restoreReason = ParamFactory.createString("restore_from_interrupt_reason", null);
}
