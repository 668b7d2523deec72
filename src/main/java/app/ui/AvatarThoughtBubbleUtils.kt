/*
 * Binds a story note to an avatar and its optional thought bubble, and decides whether an avatar
 * thought should be shown. bindAvatarThought resolves the bubble's visibility, fills the bubble
 * either now or after a 300 ms post, reports to an optional callback, writes a trace line, and
 * then passes the user to bindStoryUser, which posts the avatar update to the view's queue.
 * applyThoughtText is the shared fill step. shouldShowAvatarThought checks two feature gates
 * before choosing by scene.
 */
package app.ui

import Y.ARunnableS6S1201000_24
import Y.ARunnableS7S1300000_11
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.experiment.thought.AvatarThoughtsConfigs
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS10S0410000_25
import kotlin.jvm.internal.AwS419S0200000_25

object AvatarThoughtBubbleUtils {
    fun bindAvatarThought(
        view: AvatarComponentView,
        bubbleView: StoryThoughtBubbleTextView?,
        owner: LifecycleOwner,
        isMine: Boolean = false,
        collection: StoryNoteDataCollection?,
        postDelayed: Boolean = false,
        user: User? = null,
        scene: AvatarThoughtScene,
        bubbleEnabled: Boolean? = true,
        onBubbleBound: ThreeArgCallback? = null,
        showHint: Boolean = true
    ) {
        val text: String? = collection?.text
        val hasText = text != null && StringParser.isNotEmpty(text)
        val bubbleVisibility = IntHolder()
        // Starts at -1, and only the resolver is handed this holder. With a null bubbleView the
        // holder stays at -1, so onBubbleBound gets false as its third argument.
        bubbleVisibility.element = -1
        if (bubbleView != null) {
            val visibilityResolver = AwS10S0410000_25(isMine, bubbleEnabled, scene, user, bubbleVisibility, 1)
            val noteText = collection?.text
            // The empty-note hint applies only to the user's own avatar with the flag on, and a
            // null note counts as empty. A delayed bind always gives the resolver 0. Otherwise,
            // text "hi" gives 0, and null text with no hint gives 8. The resolver's return value,
            // not this input, is what gets applied.
            val showEmptyHint = showHint && isMine && ShortVideoFlagChecker.isEnabled() && (noteText == null || noteText.length == 0)
            // 8 (View.GONE) unless the bubble has text or a hint to show
            val visibility = (visibilityResolver.invoke(if (!postDelayed && !showEmptyHint && !StringParser.isNotEmpty(noteText)) 8 else 0) as Number).toInt()
            if (postDelayed) {
                // Defers the fill by 300 ms on the bubble's own queue, using the text and
                // visibility already resolved here.
                HandlerHook.viewPostDelay(bubbleView, ARunnableS6S1201000_24(bubbleView, collection, noteText, visibility, 0), 300L)
            } else {
                applyThoughtText(bubbleView, noteText, collection, visibility)
            }
        }
        onBubbleBound?.invoke(hasText, hasText, bubbleVisibility.element == 0)
        val builder = StringBuilderUtils.newBuilder().append("text=")
        val bodyText = collection?.text ?: ""
        // The trace records the text, scene, ownership, nickname and whether the holder ended at
        // 0. A null collection logs empty text.
        StringBuilderUtils.trace(builder.append(bodyText).append(",\tscene=").append(scene).append(",\tisMine=").append(isMine)
                .append(",\tnickname=").append(user?.nickname).append(",\tbubbleVisibility=")
                .append(bubbleVisibility.element == 0).append(",\t"))
        // Runs even when bubbleView is null, so the avatar is rebound on every call.
        bindStoryUser(view, user, owner)
    }
    fun bindStoryUser(view: AvatarComponentView, user: User?, owner: LifecycleOwner) {
        if (user == null) {
            return
        }
        // A uid that is null or throws falls back to an empty string.
        val uid: String = try {
            user.uid
        } catch (e: Throwable) {
            null
        } ?: ""
        if (user.uid == "reveal_story") {
            view.avatar.loadWithOptions(R.raw.icon_bitmap_story_reveal)
        }
        HandlerHook.viewPost(view, ARunnableS7S1300000_11(view, uid, user, owner, 1))
    }
    fun createSceneRunnable(scene: AvatarThoughtScene, function: Function0<*>?): AwS419S0200000_25? {
        // Returns null instead of a runnable while the feature flag is off.
        if (!AvatarThoughtFeatureFlag.isEnabled()) {
            return null
        }
        return AwS419S0200000_25(scene, function, 62)
    }
    fun applyThoughtText(bubbleView: StoryThoughtBubbleTextView, text: String?, collection: StoryNoteDataCollection?, visibility: Int) {
        // Sets text, mentions and note data before updatePrompt, and applies visibility last.
        bubbleView.setRichText(text, collection?.richText)
        bubbleView.setMentionText(collection?.textExtras)
        bubbleView.setStoryNoteData(collection)
        bubbleView.updatePrompt()
        ViewUtils5.setViewVisibility(bubbleView, visibility)
    }
    fun isAvatarThoughtAweme(aweme: Aweme?): Boolean {
        return aweme?.storyNoteInfo?.avatarInfo?.avatarType == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value
    }
    fun isStoryNoteSubTypeOne(aweme: Aweme?): Boolean {
        return aweme?.storyNoteInfo?.subType == 1
    }
    fun shouldShowAvatarThought(collection: StoryNoteDataCollection?, scene: AvatarThoughtScene, isMine: Boolean, forceShow: Boolean): Boolean {
        if (!AvatarThoughtFeatureFlag.isEnabled()) {
            return false
        }
        if (!AvatarFeatureGate.isEnabled()) {
            return false
        }
        if (forceShow && isMine) {
            return true
        }
        val isThoughtType = collection?.avatarThoughtType == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.value
        // The new-user guide shows only on the user's own avatar with no note text, and only until
        // the configured expiry time in epoch milliseconds passes.
        val showGuide: Boolean = if (isMine) {
            val text = collection?.text
            if (text != null && text.length != 0) {
                false
            } else {
                System.currentTimeMillis() < AvatarThoughtsConfigs.getConfigs().newUserGuideExpireDate
            }
        } else {
            false
        }
        // Example: PROFILE, own avatar, empty text and before expiry gives true, while text "hi"
        // gives false. IMMERSIVE_FEED depends only on the thought type, and PANEL never shows.
        return when (scene) {
            AvatarThoughtScene.PANEL -> false
            AvatarThoughtScene.INBOX_SKYLINE, AvatarThoughtScene.PROFILE -> showGuide
            AvatarThoughtScene.IMMERSIVE_FEED -> isThoughtType
        }
    }
}
