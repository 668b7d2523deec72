/*
 * Callback contract that hands a newly chosen selection position to an implementer.
 */
package app.ui;

public interface CountdownEntryListener {

    void onSelectionChanged(int position);
}
