/*
 * Marks where a follow came from: builders default to Default, and web confirmations use FromWeb.
 */
package app.ui;

public enum FollowSource {
    Default,
    FromWeb,
    FromClient;
}
