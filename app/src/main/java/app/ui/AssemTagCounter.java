package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

public final class AssemTagCounter {

    // Returns the current tag count and stores it incremented by one.
    public static final String nextTag(UIAssem uIAssem) {
        Object obj = uIAssem.getConfig().extras.get("tag_count");
        int n = 0;
        // A missing or non-Integer value counts as 0, so the first call returns "0" and stores 1.
        if (obj instanceof Integer && (obj = (Integer) obj) != null) {
            n = ((Number) obj).intValue();
        }
        uIAssem.getConfig().extras.put("tag_count", n + 1);
        return String.valueOf(n);
    }
}
