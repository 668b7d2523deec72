/*
 * Static initializer builds one DrawAdCardExperiment, wraps the four DrawAdResultParams keys into
 * a single transform, and defines CONFIG as event "draw_ad", module "realtime_click_result", page
 * "card".
 */
package app.ui;

public final class DrawAdCardExperiment extends EventBase2 {
    public static final EventDefinition2 CONFIG;

    static {
        EventBase2 event = new DrawAdCardExperiment();
        ParamTransform[] params = {DrawAdResultParams.couponInfo, DrawAdResultParams.errorCode, DrawAdResultParams.errorMsg, DrawAdResultParams.result};
        String eventName = "draw_ad";
        String moduleName = "realtime_click_result";
        String eventPage = "card";
        ParamTransform[] transforms = {event.wrapParams(params)};
        CONFIG = EventBase2.define(eventName, moduleName, eventPage, transforms);
    }
}
