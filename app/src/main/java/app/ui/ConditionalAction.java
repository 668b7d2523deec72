/*
 * Contract of a success check plus a release step; CompositeHandler combines several of these into
 * one.
 */
package app.ui;

public interface ConditionalAction {
    boolean check();

    void release();
}
