/*
 * Fans out each LifecycleListener5 callback from one caller to the parts of a GroupInboxState, so
 * they move through attach, start, resume, pause, stop and detach together and receive the same
 * search and filter strings. Every method walks one fixed order: protocol, settings, router and
 * channels, then each tab of the tabs container, then group tabs, and last the items of the group
 * entries. The host getters are called again on every call, so whatever the tabs container returns
 * at that moment is what gets notified. Stop and detach use the same forward order as start and
 * attach, not a reversed one.
 */
package app.ui;

// Forwards every lifecycle call to each component of the host, tab contents and their children included.
public final class BroadcastingContactHost implements LifecycleListener5 {
    /**
     * Source of every component that receives a forwarded call; it is set once in the constructor
     * and read through its getters on each call.
     */
    public final GroupInboxState host;

    public BroadcastingContactHost(GroupInboxState host) {
        this.host = host;
    }

    @Override
    public final void onAttach() {
        host.getProtocol().onAttach();
        host.getGroupSettings().onAttach();
        host.getGroupRouter().onAttach();
        host.getGroupChannels().onAttach();
        // Tabs are handled one at a time: a tab's content is notified before that tab's children,
        // and a tab with no children reaches only its content.
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onAttach();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onAttach();
            }
        }
        // Group tabs and the entry items come after all tabs, so they receive each call last.
        host.getGroupTabs().onAttach();
        host.getGroupEntries().getItems().onAttach();
    }

    @Override
    public final void onDetach() {
        // Detach keeps the attach order rather than reversing it, so the protocol detaches first
        // and the entry items last.
        host.getProtocol().onDetach();
        host.getGroupSettings().onDetach();
        host.getGroupRouter().onDetach();
        host.getGroupChannels().onDetach();
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onDetach();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onDetach();
            }
        }
        host.getGroupTabs().onDetach();
        host.getGroupEntries().getItems().onDetach();
    }

    @Override
    public final void onResume() {
        host.getProtocol().onResume();
        host.getGroupSettings().onResume();
        host.getGroupRouter().onResume();
        host.getGroupChannels().onResume();
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onResume();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onResume();
            }
        }
        host.getGroupTabs().onResume();
        host.getGroupEntries().getItems().onResume();
    }

    @Override
    public final void onPause() {
        // Pause walks the same order as resume, with no reversal.
        host.getProtocol().onPause();
        host.getGroupSettings().onPause();
        host.getGroupRouter().onPause();
        host.getGroupChannels().onPause();
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onPause();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onPause();
            }
        }
        host.getGroupTabs().onPause();
        host.getGroupEntries().getItems().onPause();
    }

    @Override
    public final void onStart() {
        host.getProtocol().onStart();
        host.getGroupSettings().onStart();
        host.getGroupRouter().onStart();
        host.getGroupChannels().onStart();
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onStart();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onStart();
            }
        }
        host.getGroupTabs().onStart();
        host.getGroupEntries().getItems().onStart();
    }

    @Override
    public final void onStop() {
        // Stop also runs front to back, matching start.
        host.getProtocol().onStop();
        host.getGroupSettings().onStop();
        host.getGroupRouter().onStop();
        host.getGroupChannels().onStop();
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onStop();
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onStop();
            }
        }
        host.getGroupTabs().onStop();
        host.getGroupEntries().getItems().onStop();
    }

    @Override
    public final void onSearch(String query) {
        // The query is passed unchanged, null included, to each component in the same order as the
        // lifecycle calls.
        host.getProtocol().onSearch(query);
        host.getGroupSettings().onSearch(query);
        host.getGroupRouter().onSearch(query);
        host.getGroupChannels().onSearch(query);
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onSearch(query);
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onSearch(query);
            }
        }
        host.getGroupTabs().onSearch(query);
        host.getGroupEntries().getItems().onSearch(query);
    }

    @Override
    public final void onFilter(String filter) {
        // Filter strings travel the same path as search queries. An exception thrown by any
        // component stops delivery to the components after it.
        host.getProtocol().onFilter(filter);
        host.getGroupSettings().onFilter(filter);
        host.getGroupRouter().onFilter(filter);
        host.getGroupChannels().onFilter(filter);
        for (SelectorTabsSource tab : host.getTabsContainer().getItems()) {
            tab.getTabContent().onFilter(filter);
            for (LifecycleListener5 listener : tab.getChildren()) {
                listener.onFilter(filter);
            }
        }
        host.getGroupTabs().onFilter(filter);
        host.getGroupEntries().getItems().onFilter(filter);
    }
}
