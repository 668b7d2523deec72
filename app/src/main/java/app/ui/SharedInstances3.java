/*
 * Stateless class exposed through one eagerly created shared INSTANCE.
 */
package app.ui;

public final class SharedInstances3 {

    public static final SharedInstances3 INSTANCE = new SharedInstances3();
}
