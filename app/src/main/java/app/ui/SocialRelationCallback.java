/*
 * Callback with a single method taking two boolean flags.
 */
package app.ui;

public interface SocialRelationCallback {
    void onRelationUpdated(boolean z, boolean z2);
}
