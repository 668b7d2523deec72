package app.ui;

/**
 * Carries one load time; listName stays at the base default unless reassigned.
 */
public final class PageLoadTimeEvent extends PowerListEventBase {
    public final long loadTime;

    /**
     * @param loadTime page load time
     */
    public PageLoadTimeEvent(long loadTime) {
        this.loadTime = loadTime;
    }
}
