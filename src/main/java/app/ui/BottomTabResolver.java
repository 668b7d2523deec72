/*
 * Picks the default bottom tab name for the activity hosting a context by asking each
 * DefaultBottomTabProtocol registered in that activity's scope, in priority order, whether it can
 * show. The chosen name is cached in cachedTabKey, so later calls return it at once, with no
 * lookup and no tab notified again. The result is null when no host activity is found, no protocol
 * list comes back, or no tab can show; then nothing is cached and the next call tries again.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.homepage.DefaultBottomTabProtocol;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BottomTabResolver {
    public static BottomTabResolver instance;
    public static final AtomicBoolean initialized;
    public static final AtomicBoolean resolving;
    public String cachedTabKey;

    public final String resolveDefaultTab(final Context context, final boolean b) {
        String cachedTabKey;
        if ((cachedTabKey = this.cachedTabKey) == null) {
            final HostActivity hostActivity = TuxDialogHelper.findHostActivity(context);
            cachedTabKey = null;
            if (hostActivity != null) {
                final List list = ProtocolRegistry.getProtocols(AbilityScope.getScope(hostActivity, null), DefaultBottomTabProtocol.class);
                if (list != null) {
                    // The first tab (by priority) that can show is cached; once cached, the remaining tabs are notified when b is set
                    final List<DefaultBottomTabProtocol> sortedTabs = (List<DefaultBottomTabProtocol>) ListUtils17.sortedWith(new TabPriorityComparator<>(), list);
                    // Tabs run in ascending priority() order, e.g. priority 1 before 5; canShowTab
                    // is not asked again once a key has been cached in this loop.
                    for (final DefaultBottomTabProtocol defaultBottomTabProtocol : sortedTabs) {
                        if (this.cachedTabKey == null) {
                            if (defaultBottomTabProtocol.canShowTab(context)) {
                                final BottomTabResolver bottomTabResolver = this;
                                bottomTabResolver.cachedTabKey = defaultBottomTabProtocol.getTabName();
                            }
                        }
                        else {
                            if (!b) {
                                continue;
                            }
                            defaultBottomTabProtocol.onTabReselected();
                        }
                    }
                    cachedTabKey = this.cachedTabKey;
                }
            }
        }
        return cachedTabKey;
    }

    static {
        instance = null;
        initialized = new AtomicBoolean(false);
        resolving = new AtomicBoolean(false);
    }

}
