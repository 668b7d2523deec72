/*
 * Groups three timeline-event lists for JsbTimelineListener calls; the fields are final, but the
 * lists are stored as passed, not copied.
 */
package app.ui;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;

import java.util.List;

public final class JsbTimelineEvents
{
    public final List<TimeLineEvent> primaryEvents;
    public final List<TimeLineEvent> secondaryEvents;
    public final List<TimeLineEvent> tertiaryEvents;

    public JsbTimelineEvents(List<TimeLineEvent> list, List<TimeLineEvent> list1, List<TimeLineEvent> list2)
    {
        primaryEvents = list;
        secondaryEvents = list1;
        tertiaryEvents = list2;
    }
}
