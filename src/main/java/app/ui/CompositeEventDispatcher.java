/*
 * Fans each event out to the parts of a GroupInboxState in a fixed order: the protocol, the
 * header, search and list sections, then each tab's component followed by that tab's child
 * dispatchers, then the footer section and finally the bottom section's content. All three methods
 * use this same order. Parts are looked up from the state on every call, so a replaced section
 * receives later events. A receiver that throws stops delivery to every receiver after it.
 */
package app.ui;

// Forwards every event to all sections and tabs of the state.
public final class CompositeEventDispatcher implements EventDispatcher {
    public final GroupInboxState delegate;

    public CompositeEventDispatcher(GroupInboxState contactSelectorContract) {
        this.delegate = contactSelectorContract;
    }

    @Override // app.ui.EventDispatcher
    public final void onPageChanged(DeferredCallback page) {
        // With 2 tabs of one child dispatcher each, one event reaches 10 receivers: 6 fixed parts
        // plus 2 tab components and 2 children.
        this.delegate.getProtocol().onPageChanged(page);
        this.delegate.getHeaderSection().onPageChanged(page);
        this.delegate.getSearchSection().onPageChanged(page);
        this.delegate.getListSection().onPageChanged(page);
        // Tabs are visited in the order getTabs returns them; an empty tab list goes straight on
        // to the footer.
        for (SelectorTabsSource tab : this.delegate.getTabSection().getTabs()) {
            tab.getComponent().onPageChanged(page);
            for (EventDispatcher dispatcher : tab.getChildDispatchers()) {
                dispatcher.onPageChanged(page);
            }
        }
        this.delegate.getFooterSection().onPageChanged(page);
        // The bottom section itself is not notified, only its content.
        this.delegate.getBottomSection().getContent().onPageChanged(page);
    }

    @Override // app.ui.EventDispatcher
    public final void onAutoShowEvent(ContactSelectorAutoShowEvent event) {
        this.delegate.getProtocol().onAutoShowEvent(event);
        this.delegate.getHeaderSection().onAutoShowEvent(event);
        this.delegate.getSearchSection().onAutoShowEvent(event);
        this.delegate.getListSection().onAutoShowEvent(event);
        for (SelectorTabsSource tab : this.delegate.getTabSection().getTabs()) {
            tab.getComponent().onAutoShowEvent(event);
            for (EventDispatcher dispatcher : tab.getChildDispatchers()) {
                dispatcher.onAutoShowEvent(event);
            }
        }
        this.delegate.getFooterSection().onAutoShowEvent(event);
        this.delegate.getBottomSection().getContent().onAutoShowEvent(event);
    }

    @Override // app.ui.EventDispatcher
    public final void onListResult(ListResult result) {
        this.delegate.getProtocol().onListResult(result);
        this.delegate.getHeaderSection().onListResult(result);
        this.delegate.getSearchSection().onListResult(result);
        this.delegate.getListSection().onListResult(result);
        for (SelectorTabsSource tab : this.delegate.getTabSection().getTabs()) {
            tab.getComponent().onListResult(result);
            for (EventDispatcher dispatcher : tab.getChildDispatchers()) {
                dispatcher.onListResult(result);
            }
        }
        this.delegate.getFooterSection().onListResult(result);
        this.delegate.getBottomSection().getContent().onListResult(result);
    }
}
