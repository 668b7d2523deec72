/*
 * Callback contract with start and end time getters, a range setter, and updates for durations,
 * named lists, names and events that carry a FrameRect.
 */
package app.ui;

import java.util.List;

public interface LinkMicEventSink {
    void dispatchEvent(long param, FrameRect frameRect, long param2);

    long getEndTime();

    long getStartTime();

    void setRange(long param, long param2);

    void updateDuration(long param, long param2, long param3);

    void updateList(String param, List list);

    void updateName(long param, String param2);
}
