/*
 * Holds choose-page options where flag bits override arguments: bit 1 forces enabled true, bit 2
 * forces tags null, bit 16 forces limit 0.
 */
package app.ui;

import java.util.List;

public final class ChoosePageOptions {
    public final boolean enabled;
    public final List<String> tags;
    public boolean used;
    public final int limit;

    public ChoosePageOptions() {
        // 63 sets bits 1, 2 and 16, so this gives enabled true, null tags and limit 0.
        this(false, null, 0, 63);
    }

    public ChoosePageOptions(boolean enabled, List tags, int limit, int flags) {
        enabled = (flags & 1) != 0 ? true : enabled;
        tags = (flags & 2) != 0 ? null : tags;
        limit = (flags & 16) != 0 ? 0 : limit;

        this.enabled = enabled;
        this.tags = tags;
        this.used = false;
        this.limit = limit;
    }
}
