/*
 * Popup of type friends_feed_notice_pills with priority 3. When the skylight service declines it
 * for the current scene, it triggers FriendsFeedUpdatePillsPopup for that same scene; it returns
 * null in both cases.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService;

@PopupType("friends_feed_notice_pills")
public final class FriendsFeedNoticePillsPopup extends BasePopup2 {

    protected FriendsFeedNoticePillsPopup() {
        super(null);
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final Object showPopup(PopupContext popupContext) {
        IFeedSkylightCommonService feedService =
                FeedServiceProvider.provider.getSkylightCommonService();
        // Uses the inherited scene, not the popupContext argument; a missing context gives a null
        // scene name.
        PopupContext sceneObj = scene.getPopupContext();
        if (!feedService.shouldShow(0, sceneObj != null ? sceneObj.getSceneName() : null)) {
            PopupManager.triggerPopup(FriendsFeedUpdatePillsPopup.class, scene);
            return null;
        }
        return null;
    }
}
