/*
 * Linker modes (inner, cross and mixed) numbered 1 to 3 for protobuf, with 0 as unknown. getValue
 * gives the number for encoding, and ADAPTER is a LinkerModeAdapter instance.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkerMode2 implements WireEnum {
    VAR_LINKER_MODE_UNKNOWN(0),
    VAR_LINKER_MODE_INNER(1),
    VAR_LINKER_MODE_CROSS(2),
    VAR_LINKER_MODE_MIXED(3);

    public static final ProtoAdapter<LinkerMode2> ADAPTER = new LinkerModeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkerMode2 fromValue(int value) {
        if (value == 0) {
            return VAR_LINKER_MODE_UNKNOWN;
        }
        if (value == 1) {
            return VAR_LINKER_MODE_INNER;
        }
        if (value == 2) {
            return VAR_LINKER_MODE_CROSS;
        }
        // Only 3 gets past this check to MIXED; 4 or a negative number returns null.
        if (value != 3) {
            return null;
        }
        return VAR_LINKER_MODE_MIXED;
    }

    private LinkerMode2(int value) {
        this.value = value;
    }
}
