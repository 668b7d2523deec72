package app.ui;

/**
 * Empty class with no state or members.
 */
public final class FollowStateCompanion {
}
