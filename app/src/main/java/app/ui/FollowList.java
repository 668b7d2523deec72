/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.ui;

public final class FollowList {
}
