/*
 * Wire enum for the link architecture, with unknown, inner and cross numbered 0 to 2. ADAPTER is
 * its ProtoAdapter, and fromValue turns a decoded integer back into a constant.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ArchType implements WireEnum {
    VAR_LINK_ARCH_TYPE_UNKNOWN(0),
    VAR_LINK_ARCH_TYPE_INNER(1),
    VAR_LINK_ARCH_TYPE_CROSS(2);

    public static final ProtoAdapter<ArchType> ADAPTER = new ProtoEnumAdapter27();

    public final int value;

    ArchType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any integer other than 0, 1 or 2 gives null, so callers must check the result before using
     * it.
     */
    public static ArchType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_ARCH_TYPE_UNKNOWN;
            case 1:
                return VAR_LINK_ARCH_TYPE_INNER;
            case 2:
                return VAR_LINK_ARCH_TYPE_CROSS;
            default:
                return null;
        }
    }
}
