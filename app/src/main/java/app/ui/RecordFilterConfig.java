package app.ui;

import kotlin.jvm.functions.Function1;

public final class RecordFilterConfig {
    /**
     * Bits 2, 4 and 8 of mask choose defaults of FALSE, FALSE and null. With mask = 6, enabled and
     * visible become FALSE and filter is kept. tag is always null here.
     */
    public RecordFilterConfig(Boolean enabled, Boolean visible, Function1 filter, int mask) {
        this(null, (mask & 2) != 0 ? Boolean.FALSE : enabled, (mask & 4) != 0 ? Boolean.FALSE : visible, (mask & 8) != 0 ? null : filter);
    }

    public final Function1<String, Boolean> filter;
    public final Boolean enabled;
    public final Boolean visible;
    public final String tag;

    public RecordFilterConfig(String tag, Boolean enabled, Boolean visible, Function1<? super String, Boolean> filter) {
        this.tag = tag;
        this.enabled = enabled;
        this.visible = visible;
        this.filter = (Function1<String, Boolean>) filter;
    }
}
