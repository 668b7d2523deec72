/*
 * Holds three static, insertion-ordered string sets, named for pending, loaded and failed ids,
 * shared by every caller.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PreloadKeySets {
    public static final Set<String> pendingIds = new LinkedHashSet<>();
    public static final Set<String> loadedIds = new LinkedHashSet<>();
    public static final Set<String> failedIds = new LinkedHashSet<>();
}
