/*
 * Keeps a global sort switch, false by default, and a Kotlin lazy that builds the sort-settings
 * repository through SortSettingRepoFactory.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExternalShareSortSettings {
    public static final ExternalShareSortSettings instance = new ExternalShareSortSettings();
    public static final Lazy repoLazy;
    public static boolean sortEnabled;

    static {
        repoLazy = LazyKt.lazy(new SortSettingRepoFactory());
    }
}
