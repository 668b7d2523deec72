/*
 * Ad slot for the profile_feed key, with behaviour from AdSlotBase.
 */
package app.ui;

public final class ProfileFeedSlot extends AdSlotBase {
    public ProfileFeedSlot() {
        super("profile_feed");
    }
}
