/*
 * replacePlaceholders rewrites each "{name}" match in a string through a PlaceholderReplacer built
 * over the given map, while containsPlaceholderKey walks at most two levels of maps and lists
 * looking for String keys that start with ':'.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;

public final class PlaceholderUtils {
    public static final Regex PLACEHOLDER_REGEX;
    public static final String replacePlaceholders(String str, Map<String, String> replacements) {
        return PLACEHOLDER_REGEX.replace(str, new PlaceholderReplacer(replacements));
    }

    static {
        // Matches '{', any run of characters other than '}', then '}', capturing the text between
        // the braces; "{a}{b}" gives two matches.
        PLACEHOLDER_REGEX = new Regex("\\{([^}]*)\\}");
    }

    /**
     * 是否是占位符类型
     */
    public static boolean isPlaceholderKey(String key) {
        // An empty key is never a placeholder; ":id" is, "id" is not.
        return key.length() > 0 && key.charAt(0) == ':';
    }

    /**
     * 递归查找map/list是否包含占位符类型,只递归2层
     *
     * @param level        递归深度
     * @param inputContent 递归数据
     * @return 是否包含占位符
     */
    public static boolean containsPlaceholderKey(int level, Object inputContent) {
        if (inputContent == null) {
            return false;
        }
        // Only levels 0 and 1 are examined: called with 0, a top map's keys are checked and each
        // value is searched at level 1, whose own values stop here.
        if (level >= 2) {
            return false;
        }
        if (inputContent instanceof Map) {
            Set<Map.Entry<Object, Object>> entries = ((Map<Object, Object>) inputContent).entrySet();

            // Every key of this map is checked before any value is searched; non-String keys are
            // skipped.
            for (Map.Entry<Object, Object> individual : entries) {
                if (individual.getKey() instanceof String) {
                    if (isPlaceholderKey((String) individual.getKey())) {
                        return true;
                    }
                }
            }

            for (Map.Entry<Object, Object> individual : entries) {
                if (containsPlaceholderKey(level + 1, individual.getValue())) {
                    return true;
                }
            }
        } else if (inputContent instanceof List) {
            List<Object> elements = (List<Object>) inputContent;
            for (Object element : elements) {
                if (containsPlaceholderKey(level + 1, element)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        } else {
            // Only Maps and Lists can count as empty; any other non-null object, even an empty
            // string, counts as not empty.
            return object instanceof Map<?, ?>
                    ? !((Map<?, ?>) object).isEmpty()
                    : (object instanceof List<?> ? !((List<?>) object).isEmpty() : true);
        }
    }
}
