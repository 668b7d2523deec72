package app.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The inbox that the signed-in user's messages go to: the personal one, the business one, or the
 * pro creator one. enumValue is the mode number that the server and bridges use, mobValue the
 * name that events log.
 */
public enum InboxType {
    PERSONAL_INBOX(0, "personal"),
    BUSINESS_INBOX(1, "business"),
    PRO_CREATOR_INBOX(3, "pro_creator");

    private final int enumValue;
    private final String mobValue;

    InboxType(int enumValue, String mobValue) {
        this.enumValue = enumValue;
        this.mobValue = mobValue;
    }

    public final int getEnumValue() {
        return enumValue;
    }

    public final String getMobValue() {
        return mobValue;
    }

    public static List<InboxType> getEntries() {
        return Arrays.asList(values());
    }
}
