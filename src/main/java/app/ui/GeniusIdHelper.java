/*
 * Builds lookup keys by joining ElementType2.AVATAR and an id with an underscore. For example, id
 * "42" gives the AVATAR text followed by "_42".
 */
package app.ui;

public final class GeniusIdHelper {
    public static final GeniusIdHelper INSTANCE = new GeniusIdHelper();

    public static String buildKey(String id) {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append(ElementType2.AVATAR);
        sb.append('_');
        sb.append(id);
        return StringBuilderUtils.build(sb);
    }
}
