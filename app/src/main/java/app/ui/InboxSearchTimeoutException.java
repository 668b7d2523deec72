/*
 * Empty checked exception type, told apart from others only by its class; holds a $stable constant
 * of 8.
 */
package app.ui;

public final class InboxSearchTimeoutException extends Exception {
    public static final int $stable = 8;
}
