/*
 * A panel that reports its name, used when starting track collection.
 */
package app.ui;

public interface NamedPanel {
    String getPanelName();
}
