/*
 * Base play event holding a fixed page name and action string.
 */
package app.ui;

public abstract class PagePlayEvent {
    public final String action;
    public final String page;

    public PagePlayEvent(String page, String action) {
        this.page = page;
        this.action = action;
    }
}
