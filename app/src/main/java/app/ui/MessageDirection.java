/*
 * Defines the five direction codes used in range requests. Each code holds its wire number and a
 * deprecated flag, and ADAPTER maps wire numbers back to constants through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageDirection implements WireEnum {
    OLDER(1, true),
    NEWER(2, true),
    FROM_LATEST(3, true),
    FROM_OLD_TO_NEW(4, null),
    FROM_NEW_TO_OLD(5, null);

    public static final ProtoAdapter<MessageDirection> ADAPTER = new MessageDirectionAdapter();
    /**
     * True for the first three constants and null, not false, for the last two.
     */
    public final Boolean deprecated;
    public final int value;

    MessageDirection(int i, Boolean isDeprecated) {
        this.value = i;
        this.deprecated = isDeprecated;
    }

    /**
     * Any number outside 1 to 5, such as 0 or 6, returns null instead of a constant.
     */
    public static MessageDirection fromValue(int value) {
        if (value == 1) {
            return OLDER;
        }
        if (value == 2) {
            return NEWER;
        }
        if (value == 3) {
            return FROM_LATEST;
        }
        if (value == 4) {
            return FROM_OLD_TO_NEW;
        }
        if (value != 5) {
            return null;
        }
        return FROM_NEW_TO_OLD;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
