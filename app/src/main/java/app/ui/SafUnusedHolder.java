/*
 * Declares another empty final class that holds no state or behavior.
 */
package app.ui;

public final class SafUnusedHolder {
}
