/*
 * An empty final class; it has no members of any kind.
 */
package app.ui;

public final class MatchStartAnimationMarker {
}
