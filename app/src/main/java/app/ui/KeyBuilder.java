/*
 * Joins origin id, type and name with underscores and writes "0" for an empty origin id, so ("",
 * "a", "b") gives "0_a_b".
 */
package app.ui;

public final class KeyBuilder {
    public static String buildKey(String originId, String type, String name) {
        String idStr = originId.length() == 0 ? "0" : originId;
        return idStr + '_' + type + '_' + name;
    }
}
