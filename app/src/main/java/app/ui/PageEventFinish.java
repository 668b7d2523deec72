/*
 * Final PcsPageEvent subtype, shared through the INSTANCE singleton.
 */
package app.ui;

public final class PageEventFinish extends PcsPageEvent {
    public static final PageEventFinish INSTANCE = new PageEventFinish();
}
