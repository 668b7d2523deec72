/*
 * Single-method callback; bindRequest calls release() on results that implement it.
 */
package app.ui;

public interface Releasable10 {

    void release();
}
