package app.ui;

import kotlin.jvm.functions.Function1;

public final class RecordFilterConfig {
    /**
     * Bits 2, 4 and 8 of mask choose defaults of FALSE, FALSE and null. With mask = 6, enabled and
     * visible become FALSE and function1 is kept. tag is always null here.
     */
    public RecordFilterConfig(Boolean bool, Boolean bool2, Function1 function1, int mask) {
        this(null, (mask & 2) != 0 ? Boolean.FALSE : bool, (mask & 4) != 0 ? Boolean.FALSE : bool2, (mask & 8) != 0 ? null : function1);
    }

    public final Function1<String, Boolean> filter;
    public final Boolean enabled;
    public final Boolean visible;
    public final String tag;

    public RecordFilterConfig(String str, Boolean bool, Boolean bool2, Function1<? super String, Boolean> function1) {
        this.tag = str;
        this.enabled = bool;
        this.visible = bool2;
        this.filter = (Function1<String, Boolean>) function1;
    }
}
