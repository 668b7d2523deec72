/*
 * Handle with paired acquire and release calls, which RefCountRegistry caches and returns for each
 * string key.
 */
package app.ui;

public interface RefCountHandle {
    void acquire();

    void release();
}
