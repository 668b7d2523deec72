/*
 * A ModifierElement that also accepts ListenerCallback instances through addListener.
 */
package app.ui;

public interface ListenerRegistrar2 extends ModifierElement {
    void addListener(ListenerCallback listener);
}
