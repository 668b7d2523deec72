/*
 * Component contract with a single no-argument show method.
 */
package app.ui;

public interface Showable extends ComponentMarker {
    void show();
}
