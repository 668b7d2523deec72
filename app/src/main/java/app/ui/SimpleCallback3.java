/*
 * A single-method callback that is invoked to signal a change.
 */
package app.ui;

public interface SimpleCallback3 {
   void notifyChanged();
}
