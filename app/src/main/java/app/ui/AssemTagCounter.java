package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

public final class AssemTagCounter {

    // Returns the current tag count and stores it incremented by one.
    public static final String nextTag(UIAssem assem) {
        Object value = assem.getConfig().extras.get("tag_count");
        int count = 0;
        // A missing or non-Integer value counts as 0, so the first call returns "0" and stores 1.
        if (value instanceof Integer && (value = (Integer) value) != null) {
            count = ((Number) value).intValue();
        }
        assem.getConfig().extras.put("tag_count", count + 1);
        return String.valueOf(count);
    }
}
