/*
 * Sends one analytics event describing how a post was entered, but only when the story camera
 * helper accepts the fragment. The event carries the source, the aweme info at the given index,
 * the enter method, a story or post type, and an enter position derived from the activity, method
 * and page name.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EnterPositionReporter {
    public static final EnterPositionReporter INSTANCE = new EnterPositionReporter();

    public static void reportEnter(Aweme aweme, String enterFrom, String enterMethod, String pageName, int index, Fragment fragment, HostActivity activity) {
        boolean checkFragment = StoryServiceDelegate.instance.getStoryCameraHelper().checkFragment(fragment);
        if (checkFragment) {
            SearchEventBuilder2 eventBuilder = new SearchEventBuilder2();

            eventBuilder.source = enterFrom;

            eventBuilder.putAwemeInfo(index, aweme);

            // A null method is sent as an empty string, but the raw value, null included, still
            // goes to getEnterPosition below.
            eventBuilder.enterMethod = enterMethod == null ? "" : enterMethod;

            // "story" vs "post" based on whether this is a story or regular post
            boolean isStory = StoryFeedHelper.isStoryItem(aweme);
            String storyType = isStory ? "story" : "post";
            eventBuilder.putParam("story_type", storyType, ValueFormatter.IDENTITY_FORMATTER);

            // Enter position - uses FollowStatusHelper2's static method
            String enterPosition = FollowStatusHelper2.getEnterPosition(activity, enterMethod, pageName);
            eventBuilder.putParam("enter_position", enterPosition, ValueFormatter.IDENTITY_FORMATTER);

            eventBuilder.send();
        }
    }

}
