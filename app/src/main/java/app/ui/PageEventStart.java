/*
 * Final PcsPageEvent subtype, shared through the INSTANCE singleton.
 */
package app.ui;

public final class PageEventStart extends PcsPageEvent {
    public static final PageEventStart INSTANCE = new PageEventStart();
}
