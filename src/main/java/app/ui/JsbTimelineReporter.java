/*
 * JsbTimelineListener that turns a call's timeline-event lists into JSON through
 * GsonProtectorUtils. onCallEnd does this only when the manager's webViewHolder exists and
 * provides a TimelineService. onCallLogged does it only once bridgeReady is set, and it also
 * builds a text block around the tertiary list. onCallStart does nothing.
 */
package app.ui;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.List;

public final class JsbTimelineReporter
    implements JsbTimelineListener
{
    public final WebJsBridgeManager environment;

    public JsbTimelineReporter(WebJsBridgeManager webjsbridgemanager)
    {
        environment = webjsbridgemanager;
    }

    @Override
    public final void onCallEnd(String s, String s1, int i, String s2, JsbTimelineEvents jsbtimelineevents)
    {
        ServiceLocator21 servicelocator21 = environment.webViewHolder;
        if(servicelocator21 == null || servicelocator21.getService(TimelineService.class) == null)
            return;
        // A new Gson is created for each call instead of using the manager's gsonLazy instance.
        Gson gson = new Gson();
        List<TimeLineEvent> primaryEvents = jsbtimelineevents.primaryEvents;
        // Each list is serialized only when it is non-null and non-empty, so a missing or empty
        // list is skipped without error.
        if(primaryEvents != null && !primaryEvents.isEmpty())
            GsonProtectorUtils.toJson(gson, jsbtimelineevents.primaryEvents);
        List<TimeLineEvent> secondaryEvents = jsbtimelineevents.secondaryEvents;
        if(secondaryEvents != null && !secondaryEvents.isEmpty())
            GsonProtectorUtils.toJson(gson, jsbtimelineevents.secondaryEvents);
        List<TimeLineEvent> tertiaryEvents = jsbtimelineevents.tertiaryEvents;
        if(tertiaryEvents != null && !tertiaryEvents.isEmpty())
            GsonProtectorUtils.toJson(gson, jsbtimelineevents.tertiaryEvents);
    }

    @Override
    public final void onCallLogged(String s, String s1, JsbTimelineEvents jsbtimelineevents)
    {
        // Unlike onCallEnd, this path depends on the bridgeReady flag, not on a TimelineService.
        if(!environment.bridgeReady)
            return;
        Gson gson = new Gson();
        List<TimeLineEvent> primaryEvents = jsbtimelineevents.primaryEvents;
        if(primaryEvents != null && !primaryEvents.isEmpty())
            GsonProtectorUtils.toJson(gson, jsbtimelineevents.primaryEvents);
        List<TimeLineEvent> secondaryEvents = jsbtimelineevents.secondaryEvents;
        if(secondaryEvents != null && !secondaryEvents.isEmpty())
            GsonProtectorUtils.toJson(gson, jsbtimelineevents.secondaryEvents);
        List<TimeLineEvent> tertiaryEvents = jsbtimelineevents.tertiaryEvents;
        // An absent or empty tertiary list gives an empty content string, so the block is only the
        // header line followed by a newline.
        String content = tertiaryEvents != null && !tertiaryEvents.isEmpty() ? GsonProtectorUtils.toJson(gson, jsbtimelineevents.tertiaryEvents) : "";
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("\njsbCallTimeLineEventsContent\n");
        builder.append(content);
        builder.append('\n');
        StringBuilderUtils.build(builder);
    }

    @Override
    public final void onCallStart(BridgeInvocation bridgeinvocation, int i)
    {
    }
}
