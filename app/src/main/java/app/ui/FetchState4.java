/*
 * Lifecycle states of a fetch, recorded in FetchResult7 results.
 */
package app.ui;

public enum FetchState4 {
    INIT,
    SUCCESS,
    ERROR,
    LOADING,
    PROGRESS;
}
