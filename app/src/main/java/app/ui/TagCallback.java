/*
 * Callback that reports a selected tag as a name and id pair.
 */
package app.ui;

public interface TagCallback {
    void onSelect(String tagName, String tagId);
}
