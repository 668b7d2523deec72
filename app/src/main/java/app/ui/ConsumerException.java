/*
 * Checked exception with no message that SafeConsumer passes to the error reporter.
 */
package app.ui;

public final class ConsumerException extends Exception {
    public static final int $stable = 8;

}
