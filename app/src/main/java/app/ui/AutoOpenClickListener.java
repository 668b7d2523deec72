/*
 * Single callback, fired when a touch on an auto-opened page is taken as a click.
 */
package app.ui;

public interface AutoOpenClickListener {
    void onAutoOpenClick();
}
