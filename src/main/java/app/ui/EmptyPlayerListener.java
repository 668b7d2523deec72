/*
 * PlayerMarker2 implementation with no members of its own.
 */
package app.ui;

public final class EmptyPlayerListener implements PlayerMarker2{
}
