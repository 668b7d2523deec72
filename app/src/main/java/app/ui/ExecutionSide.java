/*
 * Two-value enum naming an execution side: CLIENT or SERVER.
 */
package app.ui;

public enum ExecutionSide {
    CLIENT,
    SERVER
}
