package app.ui;

/**
 * Makes the page of one tab, registered under the tab's name.
 */
public interface BaseTabFactory {
}
