/*
 * Supplies a token string on demand through a single getter.
 */
package app.ui;

public interface PushTokenProvider {
    String getToken();
}
