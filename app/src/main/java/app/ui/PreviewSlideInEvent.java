/*
 * Play event for the preview scroll page with the slide_in action, shared as INSTANCE.
 */
package app.ui;

public final class PreviewSlideInEvent extends PagePlayEvent {
    public static final PreviewSlideInEvent INSTANCE = new PreviewSlideInEvent();

    public PreviewSlideInEvent() {
        super("preview_page_scroll", "slide_in");
    }
}
