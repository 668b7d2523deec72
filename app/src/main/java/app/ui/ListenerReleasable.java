/*
 * Contract for an object that can release a listener it holds.
 */
package app.ui;

public interface ListenerReleasable {
   void releaseListener();
}
