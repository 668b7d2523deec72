/*
 * Names an event and hands that name to the generic event base.
 */
package app.ui;

public class SmartSearchPanelEvent extends BaseEventObject<SmartSearchPanelEvent> {
    public SmartSearchPanelEvent(String name) {
        super(name);
    }
}
