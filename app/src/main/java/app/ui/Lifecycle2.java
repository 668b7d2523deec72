/*
 * Two-method contract that pairs a setup call with a matching release call.
 */
package app.ui;

public interface Lifecycle2 {
    void release();

    void setup();
}
