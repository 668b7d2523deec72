/*
 * Wire enum with a single layout QoS monitor key, pull stream, whose wire integer is 0.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LayoutQosMonitorKey implements WireEnum {
    VAR_LINK_MIC_LAYOUT_QOS_MONITOR_KEY_PULL_STREAM;

    public static final ProtoAdapter<LayoutQosMonitorKey> ADAPTER = new ProtoEnumAdapter19();

    public final int value;

    /**
     * The constructor takes no argument, so every constant gets the value 0. Adding a second key
     * needs a value parameter so that fromValue can tell the keys apart.
     */
    LayoutQosMonitorKey() {
        this.value = 0;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static LayoutQosMonitorKey fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_LAYOUT_QOS_MONITOR_KEY_PULL_STREAM;
            default:
                return null;
        }
    }
}
