/*
 * Decides whether a bottom button should show for a story item. It returns true only when the
 * story is not publishing, the item passes a celebration gate, and a chain of other button
 * predicates (inbox, header entry, AI live, AI theater, effect, shared story, try-it, type-180,
 * sound, imagine studio) all report false. If any of those predicates matches, the result stays
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.CelebrationMetaData;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.effect.StoryUseThisEffectComponent;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.sound.StoryUseSoundComponent;

public final class BottomButtonVisibility {
    /**
     * show starts false and becomes true at a single point, so any early return or failed check
     * yields false.
     */
    public static boolean shouldShowButton(VideoItemParams videoItemParams, AuthorInfoParams authorInfoParams) {
        boolean publishing = AwemeTypeChecker2.isStoryPublishing(videoItemParams.getAweme());
        boolean show = false;
        // A publishing story skips every check below and returns false.
        if (!publishing) {
            Aweme aweme = videoItemParams.getAweme();
            // Celebration gate: it applies only to story items carrying a non-null celebration
            // type; other items go straight to the predicate chain.
            if (AwemeTypeChecker2.isStoryItem(aweme) && aweme != null) {
                CelebrationMetaData celebrationMetaData = aweme.getCelebrationMetaData();
                if (celebrationMetaData != null && celebrationMetaData.getCelebrationType() != null) {
                    Aweme aweme2 = videoItemParams.getAweme();
                    // The aweme is fetched and checked again here; if it is no longer a story item
                    // or is null, the result is false.
                    if (!AwemeTypeChecker2.isStoryItem(aweme2) || aweme2 == null) {
                        return show;
                    }
                    CelebrationMetaData celebrationMetaData2 = aweme2.getCelebrationMetaData();
                    if (celebrationMetaData2 == null) {
                        return show;
                    }
                    Integer celebrationType = celebrationMetaData2.getCelebrationType();
                    // Only celebration type 2 passes; for example type 1 returns false here, while
                    // type 2 falls through to the predicate chain.
                    if (celebrationType == null || celebrationType.intValue() != 2) {
                        return show;
                    }
                }
            }
            // Inbox, header entry, AI live and AI theater visibility are each a reason to hide;
            // all four must be false to continue.
            if (!FeedStoryUtils.isStoryInboxVisible(videoItemParams, authorInfoParams) && !StoryHeaderGate.isEntry(videoItemParams)
                    && !AiLiveAnchorKt.isStoryAiLiveVisible(videoItemParams) && !AITheaterUtils.isAITheaterVisible(videoItemParams)) {
                int effectStable = StoryUseThisEffectComponent.STABLE;
                // Effect awemes, shared stories, try-it eligibility, the avatar try-it button and
                // type-180 stories each block the button.
                if (!AwemeFilter4.isEffectAweme(videoItemParams.getAweme()) && !SharedStoryVisibility.isStoryVisible(videoItemParams)
                        && !TryItOutEligibility.isEligible(videoItemParams, authorInfoParams)
                        && !AvatarTryItButtonHelper.shouldShowTryItButton(videoItemParams, authorInfoParams)
                        && !AwemeTypeChecker2.isTikTokStoryType180(videoItemParams.getAweme())) {
                    int soundStable = StoryUseSoundComponent.STABLE;
                    // Final pair of checks: if neither the sound button nor imagine studio
                    // applies, the button is shown.
                    if (!SoundButtonVisibility.shouldShowSoundButton(videoItemParams) && !ImagineStudioEligibility.isEligible(videoItemParams)) {
                        show = true;
                    }
                }
            }
        }
        return show;
    }
}
