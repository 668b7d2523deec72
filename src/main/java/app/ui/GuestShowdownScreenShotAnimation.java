/*
 * Contract for the screenshot showdown animation: set up with an animation host, attached to a
 * container, fed content with a string and flag, and destroyed through onDestroy.
 */
package app.ui;

import android.view.ViewGroup;

import webcast.data.multi_guest_play.GuestShowdownContent;

public interface GuestShowdownScreenShotAnimation extends Releasable8 {
    void attachContainer(ViewGroup viewGroup);

    void handleContent(GuestShowdownContent guestShowdownContent, String str, boolean z);

    void setup(AnimationHost animationHost);
}
