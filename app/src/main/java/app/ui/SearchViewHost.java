/*
 * Single refresh method, implemented by SearchBarView to re-check focus and query text.
 */
package app.ui;

public interface SearchViewHost {
    public void refresh();

}
