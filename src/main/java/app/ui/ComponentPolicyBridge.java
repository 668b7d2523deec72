/*
 * Combines an event source, an item source and a toggle listener over one item type.
 */
package app.ui;

public interface ComponentPolicyBridge<ITEM> extends EventSource4<ITEM>, ItemSource<ITEM>, ToggleListener4 {
}
