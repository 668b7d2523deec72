/*
 * A single callback with no arguments, raised for a title click.
 */
package app.ui;

public interface PlaybookTitleListener {
    void onTitleClick();
}
