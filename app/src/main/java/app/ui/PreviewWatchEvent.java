/*
 * Play event for the preview watch page, with an empty action string.
 */
package app.ui;

public final class PreviewWatchEvent extends PagePlayEvent {
    public static final PreviewWatchEvent INSTANCE = new PreviewWatchEvent();

    public PreviewWatchEvent() {
        super("preview_page_watch", "");
    }
}
