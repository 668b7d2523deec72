/*
 * Five log levels map to the numbers 0 to 4 for Wire protobuf. getValue returns the stored number,
 * fromValue maps a number back to its level, and ADAPTER is the ProtoAdapter used for encoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LiveLogLevel implements WireEnum {
    VAR_LIVE_LOG_LEVEL_VERBOSE(0),
    VAR_LIVE_LOG_LEVEL_INFO(1),
    VAR_LIVE_LOG_LEVEL_DEBUG(2),
    VAR_LIVE_LOG_LEVEL_WARN(3),
    VAR_LIVE_LOG_LEVEL_ERROR(4);
    
    public static final ProtoAdapter<LiveLogLevel> ADAPTER = new LiveLogLevelAdapter();
    public final int value;

    private LiveLogLevel(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LiveLogLevel fromValue(int i) {
        if (i == 0) {
            return VAR_LIVE_LOG_LEVEL_VERBOSE;
        }
        if (i == 1) {
            return VAR_LIVE_LOG_LEVEL_INFO;
        }
        if (i == 2) {
            return VAR_LIVE_LOG_LEVEL_DEBUG;
        }
        if (i == 3) {
            return VAR_LIVE_LOG_LEVEL_WARN;
        }
        // An out-of-range level, for example 5, yields null rather than an exception.
        if (i != 4) {
            return null;
        }
        return VAR_LIVE_LOG_LEVEL_ERROR;
    }
}
