/*
 * Single no-argument run method, so it can serve as a lambda target.
 */
package app.ui;

public interface Action7 {
    void run();
}
