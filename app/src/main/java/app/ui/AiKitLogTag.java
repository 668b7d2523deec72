/*
 * Builds a bracketed log prefix from a tag, a business name and an optional event, using a pooled
 * StringBuilder for each string built.
 */
package app.ui;

public final class AiKitLogTag {
    public static final String buildTag(String tag, String business, String event) {
        // Keep only the last four characters of the tag
        if (tag.length() >= 4) {
            tag = tag.substring(tag.length() - 4);
        }
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append('[');
        sb.append(tag);
        sb.append("][");
        sb.append(business);
        sb.append(']');
        String prefix = StringBuilderPool.release(sb);
        // For example, tag "MainActivity", business "X" and event "load" give "[vity][X][load]",
        // and a null event gives "[vity][X]".
        if (event != null) {
            StringBuilder withEvent = StringBuilderPool.acquire();
            withEvent.append(prefix);
            withEvent.append('[');
            withEvent.append(event);
            withEvent.append(']');
            return StringBuilderPool.release(withEvent);
        }
        return prefix;
    }
}
