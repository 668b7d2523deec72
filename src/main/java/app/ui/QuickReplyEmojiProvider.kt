/*
 * Supplies quick-reply emojis for feed and story items and builds the tap targets for them. Both
 * emoji getters first try a celebration list for the aweme's celebration type. Next they try the
 * aweme's own quickReplyEmojis for a matching story note. Otherwise they fall back to
 * loadEmojiList, and the two differ only in the isDm flag they pass. loadEmojiList takes settings
 * or suggestions as a base, which a story-config mapping may replace. bindEmojis clears the row
 * and adds one clickable emoji cell per entry, while canShowEmojis decides whether the cells
 * appear and animateEmojiPress animates a press on one.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import Y.ARunnableS78S0200000_12
import kotlin.jvm.internal.AwS552S0100000_25

object QuickReplyEmojiProvider : QuickReplyEmojiSource {

    @JvmStatic
    fun loadEmojiList(aweme: Aweme?, isDm: Boolean): List<String>? {
        // The base list comes from settings when isDm is true and from the suggestion provider
        // otherwise. A null base stays null unless the resolver branch below replaces it.
        var emojis: List<String>? = if (isDm) {
            EmptyListSettings.emojis.value as List<String>?
        } else {
            SuggestionProvider.getSuggestions()
        }

        // When the type resolver is on, the base list is dropped and replaced by the list mapped
        // from the aweme's scene, sub-scene and user relation. Both scene values must be numbers
        // or the casts throw.
        if (AwemeTypeResolver.isTypeResolverEnabled()) {
            val (scene, subScene) = AwemeTypeResolver.resolveEntryType(aweme)
            emojis = StoryServiceDelegate.storyConfig.map(
                scene = (scene as Number).toInt(),
                subScene = (subScene as Number).toInt(),
                userRelation = aweme?.extractAwemeUserRelation()
            )
        } else if (ImQuickDmBoxRecentEmoji.isEnabled()) {
            // Applies only to DMs or story awemes, and only when the resolver is off. The result
            // is whatever the tracker returns for the loaded count, with a null list counted as
            // zero.
            if (isDm || StoryFeedHelper.isStoryAweme(aweme)) {
                val tracker = TuxH5Listener.getTracker()
                return tracker.trackLoaded(emojis.orEmpty().size)
            }
        }
        return emojis
    }

    override fun bindEmojis(
        layout: LinearLayout,
        eventType: String,
        position: Int,
        dataProvider: AwS552S0100000_25,
        enterFrom: String,
        enterMethod: String,
        feedIndex: Int?,
        onEmojiClick: AwS552S0100000_25
    ): List<String> {
        // Starts empty so the early exit returns an empty list rather than null.
        var emojis = emptyList<String>()
        val aweme = dataProvider.invoke() as Aweme?
        if (!StoryServiceDelegate.storyPlayback.canPlay(aweme, true, false, false)) {
            // The row is cleared on both paths, so an aweme that can't play never keeps buttons
            // from an earlier bind.
            layout.clearChildren()
            return emojis
        }

        layout.clearChildren()
        emojis = StoryServiceDelegate.storyPlayback.getStoryEmojis(aweme).orEmpty()
        for ((i, emoji) in emojis.withIndex()) {
            // position is the emoji's index in the row. The caller's position goes in as feedIndex
            // and the caller's feedIndex as presentationType.
            val listener = EmojiReplyClickListener(
                position = i,
                emoji = emoji,
                eventType = eventType,
                feedIndex = position,
                dataProvider = dataProvider,
                enterFrom = enterFrom,
                enterMethod = enterMethod,
                presentationType = feedIndex,
                onEmojiClick = onEmojiClick
            )
            val container = FrameLayout(layout.context)
            val textView = TuxTextView(layout.context).apply {
                text = emoji
                // The tag is emoji_ plus the index, e.g. emoji_2 for the third emoji, so each cell
                // can be told apart by its position.
                tag = "emoji_$i"
                setTextSizeDp(25f)
                gravity = Gravity.CENTER
            }
            // The text wraps its content and is centred in its frame, with 6 dp converted to
            // pixels on the left and right. The frame wraps its width and matches the row's
            // height.
            val lp = FrameLayout.LayoutParams(-2, -2)
            lp.gravity = Gravity.CENTER
            val margin = 6.0f.toPx().toIntPixels()
            lp.setMargins(margin, 0, margin, 0)
            container.addView(textView, lp)
            val containerLp = LinearLayout.LayoutParams(-2, -1)
            containerLp.gravity = Gravity.CENTER
            layout.addView(container, containerLp)
            // The listener is set on the frame rather than the text, so the frame's whole area,
            // margins included, takes the tap.
            container.bindClickListener(listener)
        }
        return emojis
    }

    override fun canShowEmojis(outer: Aweme?, isOwner: Boolean, isCreator: Boolean, isPlaying: Boolean): Boolean {
        val maxLimit = EmojiExperimentHolder.emojiReplyLimit
        // This check comes first, so a creator with a positive reply limit sees emojis even when
        // the story disables them. For example, with a limit of 3 and isCreator true, the method
        // returns true before the disable flag is read.
        if ((maxLimit.value as Number).toInt() > 0 && isCreator) {
            return true
        }
        if (outer?.story?.exposeEmojiDisable == true) {
            return false
        }
        // Owners pass only when the experiment and the empty-list setting are both on.
        if (ExperimentHelper.isEnabled() && isOwner && EmptyListSettings.useEmptyList) {
            return true
        }
        // Viewers need a playing story aweme, the story emoji flag and a positive limit, so a
        // limit of 0 hides emojis here.
        return if (isPlaying && !isOwner && StoryFeedHelper.isStoryAweme(outer) && StoryEmojiFlag.isEnabled() && (maxLimit.value as Number).toInt() > 0) {
            true
        } else {
            false
        }
    }

    override fun getCelebrationEmojis(aweme: Aweme?): List<String>? {
        try {
            val celebrationType = aweme?.celebrationMetaData?.celebrationType
            val special = CelebrationHelper.getCelebrationList(celebrationType)
            // A non-empty celebration list takes priority and is cut to its first three entries.
            if (!special.isNullOrEmpty()) return special.subList(0, 3).toSafeList()

            // A null aweme counts as not a story note of subtype one, so it moves on to the
            // fallback.
            val useOriginal = aweme?.let { AvatarThoughtBubbleUtils.isStoryNoteSubTypeOne(it) } ?: false
            // The list is returned as stored on the aweme, without the toSafeList step the other
            // paths apply.
            if (useOriginal) return aweme?.quickReplyEmojis

            val list = loadEmojiList(aweme, false)?.toSafeList()
            return list
        } catch (e: Throwable) {
            // Any throwable from the lookups ends in a null result.
            Result.failure<List<String>>(e)
            return null
        }
    }

    /**
     * Returns the icon view found by id, or null when the view is null or has no such child. The
     * background tint falls back to 0 when the view has no context.
     */
    override fun tintEmojiIcon(view: View?): View? {
        val v = view ?: return null
        val icon = v.findViewById<View>(R.id.rz8)
        val context = v.context
        val bgColor = context?.let { resolveAttr(R.attr.zd, it) } ?: 0
        (icon?.background)?.setTint(bgColor)
        if (icon is TuxIconView) {
            icon.setTintColorRes(R.attr.e5)
        }
        return icon
    }

    override fun animateEmojiPress(view: View, onStart: () -> Unit, onEnd: () -> Unit) {
        // The running animation is cancelled and the scale reset first, so a repeated press always
        // starts from full size. The view then shrinks linearly to 80% over 150 ms, with onStart
        // and onEnd run through the animator's start and end actions.
        view.animate().cancel()
        view.resetScaleX(1.0f)
        view.resetScaleY(1.0f)
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150).setInterpolator(LinearInterpolator())
            .withStartAction(ARunnableS78S0200000_12(view, onStart, 58))
            .withEndAction(ARunnableS78S0200000_12(view, onEnd, 60))
            .start()
    }

    override fun getQuickReplyEmojis(aweme: Aweme?): List<String>? {
        try {
            val celebrationType = aweme?.celebrationMetaData?.celebrationType
            val special = CelebrationHelper.getCelebrationList(celebrationType)
            // The order matches getCelebrationEmojis, but the fallback loads with isDm true and
            // the stored list also goes through toSafeList.
            if (!special.isNullOrEmpty()) return special.subList(0, 3).toSafeList()

            val useOriginal = aweme?.let { AvatarThoughtBubbleUtils.isStoryNoteSubTypeOne(it) } ?: false
            if (useOriginal) {
                val emojis = aweme?.quickReplyEmojis
                val list = emojis?.toSafeList()
                return list
            }

            val list = loadEmojiList(aweme, true)?.toSafeList()
            return list
        } catch (e: Throwable) {
            Result.failure<List<String>>(e)
            return null
        }
    }
}
