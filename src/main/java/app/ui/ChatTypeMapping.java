/*
 * Fills a table indexed by ChatType ordinal that gives SINGLE 1, GROUP 2, UNIFIED 3 and NONE 4.
 */
package app.ui;

public final class ChatTypeMapping {
    public static final int[] chatTypeMap;

    static {
        // For example, chatTypeMap[ChatType.GROUP.ordinal()] yields 2, and any ChatType constant
        // not listed below keeps the array default of 0.
        int[] chatTypes = new int[ChatType.values().length];
        try {
            chatTypes[ChatType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            chatTypes[ChatType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            chatTypes[ChatType.UNIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            chatTypes[ChatType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        chatTypeMap = chatTypes;
    }
}
