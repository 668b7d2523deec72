/*
 * A contract for something that can be cancelled and can report whether it is active.
 */
package app.ui;

public interface Dismissible {
    void cancel();

    boolean isActive();
}
