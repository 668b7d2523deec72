/*
 * Play event for the preview scroll page with the slide_out action, shared as INSTANCE.
 */
package app.ui;

public final class PreviewSlideOutEvent extends PagePlayEvent {
    public static final PreviewSlideOutEvent INSTANCE = new PreviewSlideOutEvent();

    public PreviewSlideOutEvent() {
        super("preview_page_scroll", "slide_out");
    }
}
