/*
 * A performance event for an error, adding an error code, a message and an optional throwable to
 * the base type and params.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

@StrategyMarker
public class PerfErrorEvent extends PerfEventBase {
    public final int errorCode;

    public final String errorMessage;

    public final Throwable throwable;

    public PerfErrorEvent(int type, int errorCode, String errorMessage, Throwable throwable, Map<String, String> params) {
        super(type, params);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    // Defaults are chosen by the bits of defaultMask.
    public PerfErrorEvent(int type, int errorCode, String errorMessage, Map params, int defaultMask) {
        // Bit 4 replaces the message with an empty string and bit 0x10 replaces the params with a
        // new empty LinkedHashMap, and the throwable is always null; mask 0x14 drops both given
        // values.
        this(type, errorCode, (defaultMask & 4) != 0 ? "" : errorMessage, null, (defaultMask & 0x10) != 0 ? new LinkedHashMap() : params);
    }
}
