/*
 * Contract for a component that reports whether it is enabled and can refresh itself.
 */
package app.ui;

public interface Switchable {

    boolean isEnabled();

    void refresh();
}
