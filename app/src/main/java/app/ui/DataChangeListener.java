/*
 * Callback contract with one notification that backing data has changed.
 */
package app.ui;

public interface DataChangeListener {
   void onDataChanged();
}
