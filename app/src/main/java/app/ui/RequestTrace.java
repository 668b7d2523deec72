/*
 * Mutable record of one traced request: a fixed name and tag, plus a note, start and end times,
 * extra values and a flag.
 */
package app.ui;

import java.util.Map;

public final class RequestTrace {
    public final String name;
    public final String tag;
    public String note;
    public long endTime;
    public long startTime;
    public Map<String, String> extras;
    public boolean flagged;

    /**
     * Makes a shallow copy: the extras map is shared rather than duplicated, so a change to it
     * shows through both objects.
     */
    public final RequestTrace copy() {
        RequestTrace rt = new RequestTrace(this.name, this.tag);
        rt.note = this.note;
        rt.endTime = this.endTime;
        rt.startTime = this.startTime;
        rt.extras = this.extras;
        rt.flagged = this.flagged;
        return rt;
    }
    
    public RequestTrace(String name, String tag) {
        this.name = name;
        this.tag = tag;
        // note starts as an empty string rather than null. extras stays null until it is assigned.
        this.note = "";
    }
}
