/*
 * Single-method contract for releasing whatever a lifecycle binding acquired.
 */
package app.ui;

public interface Cleanup {
    void release();
}
