/*
 * Enum of four cursor chain kinds, each with a fixed integer wire value. fromValue turns an
 * integer back into a constant, and the shared ADAPTER uses it when decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CursorType implements WireEnum {
    CURSOR_TYPE_USER_MSG_CHAIN(0),
    CURSOR_TYPE_RECENT_CONV_CHAIN(1),
    CURSOR_TYPE_STATUS_MSG_CHAIN(2),
    CURSOR_TYPE_PRIORITY_MSG_CHAIN(3);
    
    /**
     * One adapter instance per enum, shared by every encode and decode of CursorType.
     */
    public static final ProtoAdapter<CursorType> ADAPTER = new CursorTypeAdapter();
    public final int value;

    private CursorType(int value) {
        this.value = value;
    }

    /**
     * Maps 0 through 3 to their constants in declaration order. Any other value, such as 7 or -1,
     * returns null instead of throwing.
     */
    public static CursorType fromValue(int value) {
        if (value == 0) {
            return CURSOR_TYPE_USER_MSG_CHAIN;
        }
        if (value == 1) {
            return CURSOR_TYPE_RECENT_CONV_CHAIN;
        }
        if (value == 2) {
            return CURSOR_TYPE_STATUS_MSG_CHAIN;
        }
        if (value != 3) {
            return null;
        }
        return CURSOR_TYPE_PRIORITY_MSG_CHAIN;
    }

    @Override
    public int getValue() {
        return value;
    }
}
