/*
 * Callback for a fragment change, given two strings and a selected flag.
 */
package app.ui;

public interface FragmentChangeListener {

    void onFragmentChange(String s, String s2, boolean selected);
}
