/*
 * Singleton MixSection subtype that RefreshErrorContinuation sets as state when a content-list
 * refresh fails.
 */
package app.ui;

public final class RefreshFailedSection extends MixSection {
   public static final RefreshFailedSection INSTANCE = new RefreshFailedSection();
}
