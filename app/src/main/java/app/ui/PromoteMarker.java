/*
 * An empty final class; it carries no fields or behavior.
 */
package app.ui;

public final class PromoteMarker {
}
