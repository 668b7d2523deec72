/*
 * Runnable that builds event parameters from a provider and sends them under a stored event name.
 * It works inside a trace section, with failures passed to ExceptionFilter.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PromptFeedbackEventTask implements Runnable {

    public final String eventName;

    public final Function0<Map<String, String>> paramsProvider;

    @Override
    public final void run() {
        TraceLog.begin("PromptFeedbackMonitor@81fa.sendMobOnEventV3Wrapper$1");
        try {
            // The provider runs here, when the task runs, not when it is built. If the provider
            // throws, no event is sent.
            EventTracker.sendEvent(this.eventName, this.paramsProvider.invoke());
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("PromptFeedbackMonitor@81fa.sendMobOnEventV3Wrapper$1");
    }

    public PromptFeedbackEventTask(String eventName, Function0<? extends Map<String, String>> paramsProvider) {
        this.eventName = eventName;
        this.paramsProvider = (Function0<Map<String, String>>) (Function0) paramsProvider;
    }
}
