/*
 * A performance event for an entrance being shown, holding the entrance name, a result code, a
 * link id and a duration in milliseconds.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfShowEvent extends PerfEventBase {
    public final String entrance;

    public final int resultCode;

    public final String linkId;

    public final long durationMs;

    public PerfShowEvent(int type, int resultCode, long durationMs, String entrance, String linkId, Map params) {
        super(type, params);
        this.entrance = entrance;
        this.resultCode = resultCode;
        this.linkId = linkId;
        this.durationMs = durationMs;
    }

    // Defaults are chosen by the bits of defaultMask.
    public PerfShowEvent(int type, int defaultMask, long durationMs, String entrance, Map params) {
        // The result code is always 0 here. Bit 8 sets linkId to an empty string, and without it
        // linkId is null; bit 0x20 replaces the given params with a new empty LinkedHashMap. Mask
        // 0x28 gives linkId "" and empty params.
        this(type, 0, durationMs, entrance, (defaultMask & 8) != 0 ? "" : null, (defaultMask & 0x20) != 0 ? new LinkedHashMap() : params);
    }
}
