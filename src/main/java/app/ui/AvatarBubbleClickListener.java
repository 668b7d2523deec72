/*
 * Handles a click on the profile avatar's note bubble by choosing at most one of three navigation
 * actions, then records the click through ClickReporter and EventParamsHelper. If the owning
 * ProfileAvatarAssem reports isFirstFrame, it opens the note creation route. Otherwise a panel or
 * a detail page may open, depending on two feature flags. Both logging calls read the same assem
 * state (current user, story note, note view) after the navigation step.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.story.ProfileStoryNote;
import com.ss.android.ugc.aweme.story.note.IStoryNotePanelServiceV2;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelServiceImplV2;
import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem;

import java.util.Locale;

public final class AvatarBubbleClickListener extends BaseClickListener {
    /**
     * Both references are set once in the constructor. The assem supplies all the state read
     * during a click, and the bubble view supplies the context for the panel branch.
     */
    public final ProfileAvatarAssem profileAvatarAssem;
    public final StoryThoughtBubbleTextView bubbleView;

    public AvatarBubbleClickListener(ProfileAvatarAssem profileAvatarAssem, StoryThoughtBubbleTextView bubbleView) {
        super(700L);
        this.profileAvatarAssem = profileAvatarAssem;
        this.bubbleView = bubbleView;
    }

    @Override
    public final void onThrottledClick(View v) {
        // A null view skips both navigation and logging.
        if (v != null) {
            if (this.profileAvatarAssem.isFirstFrame) {
                SmartRoute withParam = SmartRouter.buildRoute(v.getContext(), "//story_thought_creation_activity").withParam("enter_from", "personal_homepage").withParam("enter_method", "avatar_bubble");
                ProfileAvatarAssem assem = profileAvatarAssem;
                // is_from_avatar_thought_prompt is true only when storyNoteView exists and its
                // star sticker is enabled. is_from_new_user_guide comes from StoryAvatarUtils with
                // the PROFILE scene and false as the last flag.
                withParam.withParam("is_from_new_user_guide", StoryAvatarUtils.shouldShowAvatarThought(assem.storyNoteDataCollection, AvatarThoughtScene.PROFILE, assem.isMyProfile(), false)).withParam("publish_landing_page", "personal_homepage").withParam("has_avatar_prompt", profileAvatarAssem.shouldShowNewUserGuide()).withParam("is_from_avatar_thought_prompt", profileAvatarAssem.storyNoteView != null && profileAvatarAssem.storyNoteView.getEnableStarSticker()).open();
            } else if ((Boolean) StoryFeatureFlags2.storyPanelEnabled.getValue()) {
                ProfileAvatarAssem assem = this.profileAvatarAssem;
                Context context = bubbleView.getContext();
                IStoryNotePanelServiceV2 service = StoryNotePanelServiceImplV2.getService();
                // On one's own profile the panel opens with no note. On another profile it needs a
                // ProfileStoryNote and a non-null uid; otherwise nothing opens.
                if (assem.isMyProfile()) {
                    service.openPanel(context, assem.getEnterFrom(), "avatar_bubble");
                } else {
                    String uid;
                    ProfileStoryNote note = assem.profileStoryNote;
                    if (note != null) {
                        User user = assem.getCurrentUser();
                        if (user != null && (uid = user.getUid()) != null) {
                            service.openPanelForNote(note, uid, context, assem.getEnterFrom());
                        }
                    }
                }
            } else if ((Boolean) StoryFeatureFlags2.storyDetailEnabled.getValue()) {
                String uid;
                ProfileAvatarAssem assem = profileAvatarAssem;
                String aid = null;
                ProfileStoryNote note = assem.profileStoryNote;
                if (note != null) {
                    aid = note.aid;
                }
                User user = assem.getCurrentUser();
                if (user != null) {
                    uid = user.getUid();
                } else {
                    uid = null;
                }
                // Both the note's aid and the user's uid must be non-empty. If either is null or
                // empty, no route opens, but the logging below still runs.
                if (aid != null && aid.length() != 0 && uid != null && uid.length() != 0) {
                    SmartRoute withParam = SmartRouter.buildRoute(assem.getContext(), "aweme://story/detail").addFlags(335544320).withParam("video_from", "STORY_ENTRANCE_NOTE").withParam("enter_from", assem.isMyProfile() ? "personal_homepage" : "others_homepage").withParam("id", aid).withParam("userid", uid);
                    withParam.open();
                }
            }
            // Logging runs after whichever branch was taken, even when no route or panel opened.
            ClickReporter clickReporter = ClickReporter.INSTANCE;
            String enterFrom = profileAvatarAssem.getEnterFrom();
            User user = profileAvatarAssem.getCurrentUser();
            String uid = "";
            // A missing user or uid becomes an empty string, so the reporter gets "" instead of
            // null. awemeId gets the same fallback from the view model's Aweme.
            if (user == null || (uid = user.getUid()) == null) {
                uid = "";
            }
            Aweme aweme = profileAvatarAssem.getProfileViewModel().getAweme();
            String awemeId = "";
            if (aweme != null) {
                String aid = aweme.getAid();
                if (aid != null) {
                    awemeId = aid;
                }
            }
            // Locale.ROOT makes the lowercase conversion independent of the device locale.
            ClickReporter.reportClickWithDefaults(clickReporter, enterFrom, uid, awemeId, "STORY_NOTE".toLowerCase(Locale.ROOT), ComponentSource.AVATAR, null, null, 96);
            ProfileAvatarAssem assem = profileAvatarAssem;
            boolean isFirstFrame = assem.isFirstFrame;
            User currentUser = assem.getCurrentUser();

            String pageName = assem.isMyProfile() ? "personal_homepage" : "others_homepage";
            StoryThoughtBubbleTextView view = assem.storyNoteView;
            // Each note-view lookup below checks for a null storyNoteView and falls back to false
            // or null.
            boolean isPublic = view != null ? AtPropLogger.isPublicNote(view) : false;
            StoryThoughtBubbleTextView view2 = assem.storyNoteView;
            String text = view2 != null ? AtPropLogger.getNoteText(view2) : null;
            Boolean showGuide = assem.shouldShowNewUserGuide();
            ProfileStoryNote note2 = assem.profileStoryNote;
            // True only when the note exists, its avatarThoughtType is non-null, and that type
            // equals the AVATARTYPE_AVATAR_THOUGHT value. Any missing piece yields false.
            Boolean isAvatarThought = note2 != null && note2.avatarThoughtType != null && note2.avatarThoughtType.intValue() == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.getValue();
            StoryThoughtBubbleTextView view3 = assem.storyNoteView;
            boolean hasMention = view3 != null ? AtPropLogger.hasMentionText(view3.getMentionText()) : false;
            StoryThoughtBubbleTextView view4 = assem.storyNoteView;
            String trimMention = view4 != null ? AtPropLogger.trimMention(view4.getMentionText()) : null;

            EventParamsHelper.logEvent(currentUser, "note_bubble_click", pageName, "avatar_bubble", 1, 1, isFirstFrame, false, null,
                    isPublic, text, showGuide, isAvatarThought, hasMention, trimMention);
        }
    }
}
