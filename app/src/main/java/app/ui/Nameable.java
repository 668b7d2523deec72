/*
 * Declares one method that returns a name string.
 */
package app.ui;

public interface Nameable {
    String name();
}
