/*
 * Binds the tab data stored in FeedHost.tabDataMap for a position onto a tab item when that item
 * is selected. Non-custom data gets a view built by FeedHost.createTabView and a tracked click
 * listener. CustomTabData reuses its supplied view, and its icon, color and background are set
 * here. Both paths let the tab's business bind the item with the host's tabViewMode. Both end by
 * clearing the background of the tab view's parent.
 */
package app.ui

import android.view.View
import clicktrack.OnClickListenerTracker
import clickwrap.ClickListenerWrapper
import listeners.TabItemClickListener
import viewcompat.ViewTouchHelper

class ProfileTabBinder(
    val feedHost: FeedHost,
    val tabClickHandler: TabClickHandler,
) : ItemSelectionListener {

    override fun onItemSelected(tabItems: TabItem10?, position: Int) {
        val tabData = feedHost.tabDataMap[position]
        // the message is assembled but never logged
        "bindTabView: $tabData, tab:$tabItems"
        // Nothing is bound if the position has no data or the tab item is null.
        if (tabData == null || tabItems == null) return

        if (tabData !is CustomTabData) {
            val view = feedHost.createTabView(feedHost.context, tabData)
            tabItems.setCustomView(view)
            tabItems.tabIndex = tabData.tabIndex
            tabData.business?.bindTabItem(tabData, feedHost.tabViewMode, view)

            val listener = TabItemClickListener(tabClickHandler, tabData, feedHost, 13)
            // The listener is wrapped only when ClickWrapConfig is enabled. It is always wrapped
            // by the tracker after that.
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackedListener = OnClickListenerTracker(wrappedListener)
            // In offline mode the view also gets its listeners injected, before the click listener
            // is set.
            if (OfflineMode.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(view)
            }
            view.setOnClickListener(trackedListener)
            ViewTouchHelper.setAccessibilityDelegate(view, AccessibilityRoleDelegate(feedHost))
            FeedHost.clearParentBackground(view)
            return
        }

        val view = tabData.customView
        tabItems.setCustomView(view)
        tabItems.tabIndex = tabData.tabIndex
        tabData.business?.bindTabItem(tabData, feedHost.tabViewMode, view)

        val listener = TabItemClickListener(tabClickHandler, tabData, feedHost, 12)
        ViewUtils5.bindClickListener(listener, view)

        // Resolves the icon the same way as the non-alert path of createTabView: a remote icon
        // first, then the same-named business listener, else 0.
        val icon = feedHost.resolveTabIcon(tabData.tabIndex)
        var iconRes = icon?.iconRawRes ?: 0
        val fallbackIcon = if (icon == null) {
            feedHost.tabBusinessListeners
                ?.find { it.name == TabListBuilder.tabNames[tabData.tabIndex] }
        } else {
            null
        }
        if (icon == null && fallbackIcon != null) {
            iconRes = fallbackIcon.getIconResId()
        }
        // The image and color are set only when the custom view is a TabIconMarker.
        if (view is TabIconMarker) {
            (view as TabIconView).let {
                icon?.iconColor?.let { color -> it.setColor(color) }
                it.setImageResource(iconRes)
            }
        }
        ViewTouchHelper.setAccessibilityDelegate(view, AccessibilityRoleDelegate(feedHost))
        // Takes the host parent's background before the view's own parent is cleared.
        view.background = (feedHost.parent as? View)?.background
        FeedHost.clearParentBackground(view)
    }
}
