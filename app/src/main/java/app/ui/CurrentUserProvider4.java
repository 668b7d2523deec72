/*
 * Declares one method, getCurUserId, whose implementations return a String id.
 */
package app.ui;

public interface CurrentUserProvider4 {
    String getCurUserId();
}
