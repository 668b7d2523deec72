/*
 * Assembles an event key from eight string slots that are passed to ArrayUtils.join with an empty
 * separator. Slots 2 to 7 hold bracketed values written by the named setters, and each setter also
 * sets a bit in flags. Slot 1 holds those flags. Slot 0 is filled only in debug mode and lists the
 * names recorded by the setters and by addFlag. Callers set values first and call buildKey last,
 * because buildKey fills slots 0 and 1 from the state at that moment.
 */
package app.ui;

import java.util.ArrayList;

public final class EventKeyBuilder {
    /**
     * The slot indices 2 through 7 that the setters write.
     */
    public static final ArrayList<Integer> validSegments = ListUtils16.arrayListOf(2, 3, 4, 5, 6, 7);
    /**
     * Bitmask: setSegment(i) sets bit i - 2, so sessid is bit 0 (value 1) and scm is bit 5 (value
     * 32); addFlag(i) sets bit i - 1.
     */
    public int flags;
    public final String[] segments = new String[8];
    /**
     * Non-null only if EventHub2.debug was true at construction; it then collects recorded names
     * separated by |.
     */
    public StringBuilder debugBuilder;

    public final String buildKey() {
        String[] segments = this.segments;
        String str = "";
        // Outside debug mode slot 0 stays empty; in debug mode it becomes, for example,
        // [_dkey:sessid|type].
        if (EventHub2.debug) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("[_dkey:");
            StringBuilder sb = this.debugBuilder;
            if (sb != null) {
                String text = sb.toString();
                if (text != null) {
                    str = text;
                }
            }
            str = StringBuilderUtils.build(newBuilder.append(str).append(']'));
        }
        segments[0] = str;
        // Example: after setSessid and setPgstep, flags is 1 | 4 = 5, so slot 1 becomes [F:5].
        this.segments[1] = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[F:").append(this.flags).append(']'));
        return ArrayUtils.join(this.segments, "", null, null, null, 62);
    }

    public final void appendDebug(String str) {
        // Does nothing when debugBuilder is null, which is the case outside debug mode; otherwise
        // it puts a | before every name except the first.
        StringBuilder sb = this.debugBuilder;
        if (sb != null) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(str);
        }
    }

    // Segment i sets flag bit i - 2 and stores the bracketed value.
    public final void setSegment(int i, String str) {
        // Slots 2 to 7 are the ones buildKey keeps; i of 8 or more throws
        // ArrayIndexOutOfBoundsException, and slots 0 and 1 are overwritten by buildKey.
        this.flags |= 1 << (i - 2);
        this.segments[i] = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(str).append(']'));
    }

    public final void setEvent(String str) {
        // Null or empty input is ignored, leaving the slot, flag and debug names unchanged; the
        // same guard applies to every setter below.
        if (str != null && str.length() != 0) {
            // event: slot 5, bit 3 (value 8).
            setSegment(5, str);
            appendDebug("event");
        }
    }

    // Sets flag bit i - 1 without storing a segment.
    public final void addFlag(int i, String str) {
        this.flags = 1 << (i - 1) | this.flags;
        // The str argument only feeds the debug name list, repeating appendDebug's logic inline.
        StringBuilder sb = this.debugBuilder;
        if (sb != null) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(str);
        }
    }

    public final void setPgstep(String str) {
        if (str != null && str.length() != 0) {
            // pgstep: slot 4, bit 2 (value 4).
            setSegment(4, str);
            appendDebug("pgstep");
        }
    }

    public final void setScm(String str) {
        if (str != null && str.length() != 0) {
            // scm: slot 7, bit 5 (value 32).
            setSegment(7, str);
            appendDebug("scm");
        }
    }

    public final void setSessid(String str) {
        if (str != null && str.length() != 0) {
            // sessid: slot 2, bit 0 (value 1).
            setSegment(2, str);
            appendDebug("sessid");
        }
    }

    public final void setSpm(String str) {
        if (str != null && str.length() != 0) {
            // spm: slot 6, bit 4 (value 16).
            setSegment(6, str);
            appendDebug("spm");
        }
    }

    public final void setType(String str) {
        if (str != null && str.length() != 0) {
            // type: slot 3, bit 1 (value 2).
            setSegment(3, str);
            appendDebug("type");
        }
    }

    public EventKeyBuilder() {
        // Every slot starts as an empty string, so an unset slot adds nothing to the joined key.
        int i = 0;
        do {
            this.segments[i] = "";
            i++;
        } while (i < 8);
        // The debug builder is created only if debug mode is already on when the builder is
        // constructed.
        if (EventHub2.debug) {
            this.debugBuilder = new StringBuilder();
        }
    }
}
