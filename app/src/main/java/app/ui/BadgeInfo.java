/*
 * Abstract badge record exposing id, name, description, URL and a show flag as boxed, possibly
 * null values.
 */
package app.ui;

public abstract class BadgeInfo {
    public static final int $stable = 0;

    public abstract Long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getUrl();

    public abstract Boolean getShouldShow();
}
