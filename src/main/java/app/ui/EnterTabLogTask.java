/*
 * Runnable that sends the enter_homepage_live tracking event inside trace markers. run swallows
 * any error that CatchExceptionHandler reports as catchable and rethrows all others.
 */
package app.ui;

public final class EnterTabLogTask implements Runnable {
    public static final EnterTabLogTask INSTANCE = new EnterTabLogTask();

    @Override
    public final void run() {
        TraceLogger.begin("LiveTabLogUtil@97d7.logEnterTab$1");
        try {
            sendEnterEvent();
        } catch (Throwable e) {
            if (!CatchExceptionHandler.isCatchable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveTabLogUtil@97d7.logEnterTab$1");
    }

    public static void sendEnterEvent() {
        // Copies the current enter source onto LiveTabEnterTracker before it is read back, so the
        // tracker keeps the value that was just sent.
        LiveTabEnterTracker.enterFrom = EnterFromHelper.currentEnterFrom;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_method", "click_bottom_icon");
        paramsBuilder.putSanitized("enter_from", LiveTabEnterTracker.enterFrom);
        paramsBuilder.putSanitized("location", "bottom_2tab");
        // is_preview_style is added only when previewStyle was set, with 1 for true and 0 for
        // false; null leaves the key out.
        Boolean bool = LiveTabEnterTracker.previewStyle;
        if (bool != null) {
            paramsBuilder.putString("is_preview_style", bool.booleanValue() ? "1" : "0");
        }
        EventTracker43.trackEventAll("enter_homepage_live", paramsBuilder.params);
    }
}
