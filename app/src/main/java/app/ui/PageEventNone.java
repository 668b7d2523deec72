/*
 * Page event with type code 0 and no timestamp, shared as INSTANCE.
 */
package app.ui;

public final class PageEventNone extends PageEvent {
    public static final PageEventNone INSTANCE = new PageEventNone();

    public PageEventNone() {
        super(0, null);
    }
}
