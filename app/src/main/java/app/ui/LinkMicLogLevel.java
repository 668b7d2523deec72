/*
 * Wire enum for five log levels, numbered 0 to 4 in declaration order. getValue returns the stored
 * number, fromValue looks up the constant for a number, and ADAPTER is the ProtoAdapter used to
 * serialize it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicLogLevel implements WireEnum {
    VAR_LINK_MIC_LOG_LEVEL_VERBOSE(0),
    VAR_LINK_MIC_LOG_LEVEL_INFO(1),
    VAR_LINK_MIC_LOG_LEVEL_DEBUG(2),
    VAR_LINK_MIC_LOG_LEVEL_WARN(3),
    VAR_LINK_MIC_LOG_LEVEL_ERROR(4);
    
    public static final ProtoAdapter<LinkMicLogLevel> ADAPTER = new LinkMicLogLevelAdapter();
    public final int value;

    private LinkMicLogLevel(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicLogLevel fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_LOG_LEVEL_VERBOSE;
        }
        if (i == 1) {
            return VAR_LINK_MIC_LOG_LEVEL_INFO;
        }
        if (i == 2) {
            return VAR_LINK_MIC_LOG_LEVEL_DEBUG;
        }
        if (i == 3) {
            return VAR_LINK_MIC_LOG_LEVEL_WARN;
        }
        // Every number other than 0 to 4 gives null, so an unexpected level from a decoded message
        // surfaces as null here.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_LOG_LEVEL_ERROR;
    }
}
