/*
 * Creates the reason, interrupted_process and scene parameters used by the landing page interrupt
 * event. A shared INSTANCE is also made, and everything is assigned once in the static block, each
 * parameter with a null second argument.
 */
package app.ui;

public final class LandingPageInterruptParams extends BaseEventParams {
    public static final LandingPageInterruptParams INSTANCE;
    public static final NamedTransform reason;
    public static final NamedTransform interruptedProcess;
    public static final NamedTransform scene;

    static {
        LandingPageInterruptParams instance = new LandingPageInterruptParams();
        INSTANCE = instance;
        NamedTransform param = ParamFactory.create("reason", null);
        reason = param;
        param = ParamFactory.create("interrupted_process", null);
        interruptedProcess = param;
        param = ParamFactory.create("scene", null);
        scene = param;
    }
}
