/*
 * Enumerates three executor kinds, MAIN, IO and CPU, with no extra state.
 */
package app.ui;

public enum ExecutorType {
    MAIN,
    IO,
    CPU;

    ExecutorType() {
    }
}
