/*
 * Session lifecycle hooks: start with a user-list message and a configuration, then finish.
 */
package app.ui;

public interface CohostSessionCallback {
    void start(UserListChangedMessage userListChangedMessage, SessionConfig sessionConfig);

    void finish();
}
