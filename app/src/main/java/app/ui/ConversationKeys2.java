/*
 * Joins two strings with an underscore, so ("a", "b") gives "a_b".
 */
package app.ui;

public final class ConversationKeys2 {

    public static String buildKey(String prefix, String suffix) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append('_').append(suffix));
    }
}
