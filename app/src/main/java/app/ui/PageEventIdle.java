/*
 * Final PcsPageEvent subtype, shared through the INSTANCE singleton.
 */
package app.ui;

public final class PageEventIdle extends PcsPageEvent {
    public static final PageEventIdle INSTANCE = new PageEventIdle();
}
