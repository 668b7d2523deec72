/*
 * Single-method contract for objects that expose a release operation.
 */
package app.ui;

public interface Releasable2 {
    void release();
}
