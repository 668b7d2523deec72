/*
 * Enumerates two asynchronous manager load failures: a failed load and a timeout.
 */
package app.ui;

public enum AsyncLoadError {
    ASYNC_MANAGER_LOAD_FAIL,
    ASYNC_MANAGER_TIMEOUT
}
