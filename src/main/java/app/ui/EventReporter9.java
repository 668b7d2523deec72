/*
 * Event-reporting helpers. buildParams copies the three tracking fields of an AutoPickTrackParams
 * into an EventParams7 under fixed keys, and emit writes the event name and params to the tools
 * log.
 */
package app.ui;

import java.util.Map;

public final class EventReporter9 {
    public static final EventReporter9 INSTANCE = new EventReporter9();

    public static EventParams7 buildParams(AutoPickTrackParams autoPickTrackParams) {
        EventParams7 eventParams7 = new EventParams7();
        // The keys are fixed strings; params built by CreationInfoFactory never carry null values.
        eventParams7.putString("creation_id", autoPickTrackParams.creationId);
        eventParams7.putString("shoot_way", autoPickTrackParams.shootWay);
        eventParams7.putString("enter_from", autoPickTrackParams.enterFrom);
        return eventParams7;
    }

    public static void emit(String str, Map params) {
        // Logged under the DEFAULT tag, with params rendered through its own toString.
        ToolsLog.log(LogTag3.DEFAULT, str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[emit] params=").append(params)));
    }
}
