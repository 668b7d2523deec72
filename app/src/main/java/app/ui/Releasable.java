/*
 * Single-method interface for objects that can be told to release themselves.
 */
package app.ui;

public interface Releasable {
    void release();
}
