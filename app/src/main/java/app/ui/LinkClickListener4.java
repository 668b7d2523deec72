/*
 * Callback that receives a link string; StyledText2 sends its link events through it.
 */
package app.ui;

public interface LinkClickListener4 {
    void onLink(final String link);
}
