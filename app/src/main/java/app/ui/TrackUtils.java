package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;

/**
 * An editor node's extras read as values: an extra that is missing or does not parse gives the
 * fallback.
 */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static String getSafeStringExtra(NLENode node, String key, String fallback) {
        return node.getSafeStringExtra(key, fallback);
    }

    public static Integer getSafeIntExtra(NLENode node, String key, Integer fallback) {
        try {
            return Integer.valueOf(node.getExtra(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static Float getSafeFloatExtra(NLENode node, String key, Float fallback) {
        try {
            return Float.valueOf(node.getExtra(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** "true" or "false" (in any case); anything else gives the fallback. */
    public static Boolean getSafeBooleanExtra(NLENode node, String key, Boolean fallback) {
        String value = node.getExtra(key);
        if ("true".equalsIgnoreCase(value)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(value)) {
            return Boolean.FALSE;
        }
        return fallback;
    }
}
