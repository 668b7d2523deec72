/*
 * Holds filter tab types in insertion order without duplicates, plus a timing context that starts
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FilterTabState {
    public final Set<FilterTabType> tabTypes = new LinkedHashSet<>();
    public SwitchImTabTimingContext tabState;
}
