/*
 * Implements LayoutMarker without adding any members.
 */
package app.ui;

public final class DefaultLayoutMarker implements LayoutMarker {
}
