/*
 * Contract for a contact selector protocol that receives lifecycle and selector events, is bound
 * to a ContactSelectorContract, and exposes its trackers, hosts, providers, data binder and a tag.
 */
package app.ui;

public interface ContactProtocol extends LifecycleListener5, EventDispatcher {
    CreatePanelTracker getCreatePanelTracker();

    ContactSelectionHost getContactSelectionHost();

    ChatEntranceConfig getChatEntranceConfig();

    SelectorProvider getSelectorProvider();

    ActionItemHost getActionItemHost();

    ComponentHost6 getComponentHost();

    SelectorDataBinder getSelectorDataBinder();

    void bindContract(ContactSelectorContract contactSelectorContract);

    DataSourceProvider getDataSourceProvider();

    String getTag();
}
