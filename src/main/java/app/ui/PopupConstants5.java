/*
 * Holds process-wide popup objects (a fetch callback, a params provider and a timing trigger) and
 * two mutable flags, isReady and isShown, which are both false when the class loads.
 */
package app.ui;

public final class PopupConstants5 {
    public static final PopupFetchCallback fetchCallback = new PopupFetchCallback();
    public static final OutreachParamsProvider2 paramsProvider;
    public static final PopupConstants5 INSTANCE = new PopupConstants5();
    public static final PopupTimingTrigger timingTrigger = new PopupTimingTrigger();
    public static boolean isReady = false;
    public static boolean isShown = false;

    static {
        OutreachParamsProvider2 outreachParamsProvider = new OutreachParamsProvider2();
        paramsProvider = outreachParamsProvider;
    }
}
