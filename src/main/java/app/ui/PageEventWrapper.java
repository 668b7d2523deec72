/*
 * Carries a PageEventSource inside a PageEvent5 so it can go where page events go.
 */
package app.ui;

public final class PageEventWrapper implements PageEvent5 {
    public final PageEventSource event;
    public PageEventWrapper(PageEventSource event) {
        this.event = event;
    }
}
