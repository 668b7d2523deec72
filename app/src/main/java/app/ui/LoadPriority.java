/*
 * Enumerates two load priorities, with ATFIRST ahead of NORMAL in ordinal order.
 */
package app.ui;

public enum LoadPriority {
    ATFIRST,
    NORMAL;

    LoadPriority() {
    }
}
