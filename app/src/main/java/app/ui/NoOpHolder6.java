/*
 * Memberless singleton whose one instance serves as the Companion constant of Cancellable3.
 */
package app.ui;

public final class NoOpHolder6 {
    public static final NoOpHolder6 INSTANCE = new NoOpHolder6();
}
