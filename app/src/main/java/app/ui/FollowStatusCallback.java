/*
 * Contract for supplying a user id and receiving that user's followed state.
 */
package app.ui;

public interface FollowStatusCallback {
    Long getUserId();

    void setFollowed(boolean followed);
}
