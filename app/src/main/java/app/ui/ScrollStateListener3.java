/*
 * Callback contract that receives an integer scroll state when a caller reports a change.
 */
package app.ui;

public interface ScrollStateListener3 {
   void onScrollStateChanged(int state);
}
