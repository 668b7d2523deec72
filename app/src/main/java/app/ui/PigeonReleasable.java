/*
 * Contract for objects that free their resources through a single release call.
 */
package app.ui;

public interface PigeonReleasable {

    void release();
}
