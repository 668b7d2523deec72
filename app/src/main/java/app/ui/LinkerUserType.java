package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** Who a linked user is in a link-mic channel: unknown, a guest, or the host (wire numbers 0 to 2). */
public enum LinkerUserType implements WireEnum {
    VAR_LINKER_USER_TYPE_UNKNOWN(0),
    VAR_LINKER_USER_TYPE_GUEST(1),
    VAR_LINKER_USER_TYPE_HOST(2);

    public static final ProtoAdapter<LinkerUserType> ADAPTER = ProtoAdapter.newEnumAdapter(LinkerUserType.class);

    public final int value;

    LinkerUserType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** Null for a number that names no type. */
    public static LinkerUserType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINKER_USER_TYPE_UNKNOWN;
            case 1:
                return VAR_LINKER_USER_TYPE_GUEST;
            case 2:
                return VAR_LINKER_USER_TYPE_HOST;
            default:
                return null;
        }
    }
}
