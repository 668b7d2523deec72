/*
 * Fills a second ChatType ordinal table that covers only GROUP (1) and UNIFIED (2), so SINGLE,
 * NONE and any other constants read 0 here.
 */
package app.ui;

public final class ChatTypeSubsetMapping {
    public static final int[] chatTypeMap;

    static {
        int[] chatTypes = new int[ChatType.values().length];
        try {
            chatTypes[ChatType.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            chatTypes[ChatType.UNIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        chatTypeMap = chatTypes;
    }
}
