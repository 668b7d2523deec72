/*
 * Contract for a component that reports whether it is open and can be opened.
 */
package app.ui;

public interface OpenablePanel {
    boolean isOpen();

    void open();
}
