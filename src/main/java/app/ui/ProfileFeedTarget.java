/*
 * Wraps the profile feed model that AdFeedInjectCallback merges ads into.
 */
package app.ui;

public final class ProfileFeedTarget implements AdFeedTarget {
   public final ProfileAwemeModel feed;

   public ProfileFeedTarget(ProfileAwemeModel feed) {
      this.feed = feed;
   }
}
