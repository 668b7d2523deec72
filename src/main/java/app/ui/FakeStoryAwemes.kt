/*
 * Builds and recognizes placeholder story awemes used as upload guide cards, and classifies story
 * publish-card click actions. A fake aweme carries three markers: the story-fake flag, a fake aid
 * tag and a story marked as faked. The two predicates check different subsets of these markers to
 * tell each kind of guide card apart from real content.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFakeAid
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.setFakeAid
import com.ss.android.ugc.aweme.feed.model.setStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.story.Story
import java.util.UUID

object FakeStoryAwemes {
    /**
     * Event action names that isPublishCardAction accepts.
     */
    const val ACTION_CLICK_PUBLISH_CARD_CAMERA_BUTTON = "click_view_lists_panel_camera_button"
    const val ACTION_CLICK_PUBLISH_CARD_CAMERA_ICON = "click_view_lists_panel_camera_icon"
    const val ACTION_CLICK_PUBLISH_CARD_CREATE_NEW_STORY = "click_publish_card_create_new_story"
    const val ACTION_CLICK_PUBLISH_CARD_PLUS = "click_publish_card_plus"

    const val ACTION_CLICK_PUBLISH_CARD_PROFILE_ICON = "click_view_lists_panel_profile_plus"

    const val AWEME_TYPE_IMMERSIVE_GUIDE_UPLOAD = 5457746

    const val FAKE_AID_IMMERSIVE_GUIDE_UPLOAD_CARD = "story_immersive_guide_upload_card_aid"

    const val FAKE_AID_UPLOAD_GUIDE_IN_VIEWER_LIST = "story_fake_upload_guide_in_viewer_list_aid"

    /**
     * Each call gets a unique aid by appending an underscore and a random UUID to the prefix, so
     * "abc" becomes "abc_" followed by the UUID. The fake aid is always the viewer-list upload
     * guide tag and the story is faked, so isFakeUploadGuide returns true for the result.
     */
    fun createFakeAweme(str: String): Aweme {
        val awemeAweme = Aweme()
        var awe = str
        awe = awe + '_' + UUID.randomUUID()
        awemeAweme.setAid(awe)
        awemeAweme.setAwemeType(40)
        setStoryFakeAweme(awemeAweme, true)
        setFakeAid(awemeAweme, FAKE_AID_UPLOAD_GUIDE_IN_VIEWER_LIST)
        val story = Story(0L, false, null, 0L, false, false, false, false, false)
        story.setFaked(true)
        val list = story
        awemeAweme.setStory(list)
        awemeAweme.setIsTikTokStory(true)
        return awemeAweme
    }

    /**
     * True only when the aweme has a story marked as faked and its fake aid equals the viewer-list
     * guide tag. A missing story yields false.
     */
    fun isFakeUploadGuide(aweme: Aweme): Boolean {
        val story = aweme.getStory()
        if ((story != null && story.isFaked())) {
            return FAKE_AID_UPLOAD_GUIDE_IN_VIEWER_LIST == getFakeAid(aweme)
        } else {
            return false
        }
    }

    /**
     * Requires the story-fake flag, the immersive guide aweme type and the immersive guide fake
     * aid all at once. Awemes from createFakeAweme use type 40, so they fail this check.
     */
    fun isImmersiveGuideCard(aweme: Aweme): Boolean {
        if ((isStoryFakeAweme(aweme) && aweme.getAwemeType() == AWEME_TYPE_IMMERSIVE_GUIDE_UPLOAD)) {
            return FAKE_AID_IMMERSIVE_GUIDE_UPLOAD_CARD == getFakeAid(aweme)
        } else {
            return false
        }
    }

    /**
     * Compares the action with the five publish-card click constants by exact string equality, and
     * returns false for any other value.
     */
    fun isPublishCardAction(action: String): Boolean {
        if (!(ACTION_CLICK_PUBLISH_CARD_PLUS == action || ACTION_CLICK_PUBLISH_CARD_CREATE_NEW_STORY == action || ACTION_CLICK_PUBLISH_CARD_CAMERA_ICON == action || ACTION_CLICK_PUBLISH_CARD_PROFILE_ICON == action || ACTION_CLICK_PUBLISH_CARD_CAMERA_BUTTON == action)) {
            return false
        }
        return true
    }
}
