/*
 * Declares an empty final class, with no state or behavior.
 */
package app.ui;

public final class LinkMetrics {
}
