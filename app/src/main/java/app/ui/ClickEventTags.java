/*
 * Two mutable static strings that stay null until assigned; FeedVisibilityClickListener reads
 * eventType when it reports.
 */
package app.ui;

public final class ClickEventTags {
    public static String eventType;
    public static String pageName;
}
