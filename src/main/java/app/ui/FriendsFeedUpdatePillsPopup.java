/*
 * Popup of type friends_feed_update_pills with priority 1, triggered by
 * FriendsFeedNoticePillsPopup. It asks the skylight service about the current scene name, taken
 * from the inherited scene's context or null, and returns null when the answer is no.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService;

@PopupType("friends_feed_update_pills")
public final class FriendsFeedUpdatePillsPopup extends BasePopup2 {

    protected FriendsFeedUpdatePillsPopup() {
        super(null);
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final Object showPopup(PopupContext popupContext) {
        IFeedSkylightCommonService feedService =
                FeedServiceProvider.provider.getSkylightCommonService();
        PopupContext sceneObj = scene.getPopupContext();
        if (feedService.shouldShow(0, sceneObj != null ? sceneObj.getSceneName() : null)) {
            throw null;
        }
        return null;
    }
}
