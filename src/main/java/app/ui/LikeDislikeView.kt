/*
 * A pair of like and dislike buttons that moves between LIKE, DISLIKE and DEFAULT and redraws both
 * icons on each change. It can also save the choice as JSON in InteractionStorage under a key the
 * caller supplies. Every change goes through updateLikeState, which sets the icons, records the
 * state and writes it to storage; after that, a click passes the new state to the matching
 * callback. restoreLikeState reads the saved JSON back and applies it. The key must be set with
 * setUniqueKeyForCache first, because a null or empty key skips storage entirely.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.Gson
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.model.SearchInteractionModel
import com.ss.android.ugc.tiktok.lite.R

class LikeDislikeView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    private val storage: InteractionStorage by lazy {
        InteractionStorage.create()
    }

    private val gsonProvider by lazy {
        Gson()
    }

    private var radius = 8

    private var uniqueKey: String? = null

    /**
     * Inflated lazily and added to this view on first access; the button lookups in init trigger
     * that access, so the layout is attached during construction.
     */
    val layout: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.ey6, this, false).also {
            addView(it)
        }
    }

    private val likeButton by lazy {
        layout.findViewById(R.id.f4g) as TuxIconView
    }

    private val dislikeButton by lazy {
        layout.findViewById(R.id.f7k) as TuxIconView
    }

    /**
     * Starts at DEFAULT; storage is not read until restoreLikeState is called.
     */
    private var likeState: LikeState = LikeState.DEFAULT

    private var needCache: Boolean = true

    private var onLikeClickListener: ((LikeState) -> Unit)? = null
    private var onDislikeClickListener: ((LikeState) -> Unit)? = null

    init {
        likeButton.background = getButtonBackground()
        dislikeButton.background = getButtonBackground()
        likeButton.setPressedForeground(radius.dpToPx())
        dislikeButton.setPressedForeground(radius.dpToPx())
        // Tapping like while already liked clears back to DEFAULT; otherwise it selects LIKE,
        // which replaces any dislike.
        likeButton.setOnClickListener {
            updateLikeState(
                if (likeState == LikeState.LIKE) {
                    LikeState.DEFAULT
                } else {
                    LikeState.LIKE
                }
            )
            // The callback runs after the state and storage are updated, so it receives the new
            // state.
            onLikeClickListener?.invoke(likeState)
        }

        dislikeButton.setOnClickListener {
            updateLikeState(
                if (likeState == LikeState.DISLIKE) {
                    LikeState.DEFAULT
                } else {
                    LikeState.DISLIKE
                }
            )
            onDislikeClickListener?.invoke(likeState)
        }
    }

    private fun getLikeStateFromStorage(): LikeState {
        // A null or empty key, or a stored value that is not a String, leaves stateJson null.
        val stateJson = uniqueKey?.takeIf { it.isNotEmpty() }?.let { key ->
            storage.get(key)
        } as? String
        val interactionModel: SearchInteractionModel? =
            GsonProtectorUtils.fromJson(gsonProvider, stateJson, SearchInteractionModel::class.java)
        "getLikeStateFromStorage, stateJson =$stateJson, interactionModel = ${interactionModel?.likeStatus}"
        val likeType = interactionModel?.likeStatus
        // The stored likeStatus is compared with each enum's state value; an absent or unmatched
        // value falls back to DEFAULT.
        return when (likeType) {
            LikeState.LIKE.state -> LikeState.LIKE
            LikeState.DISLIKE.state -> LikeState.DISLIKE
            else -> LikeState.DEFAULT
        }
    }

    private fun setLikeStateToStorage(likeState: LikeState) {
        // With caching off, the state in memory still changes, but nothing is written.
        if (needCache.not()) {
            return
        }

        val data = when (likeState) {
            LikeState.LIKE -> {
                SearchInteractionModel(likeStatus = LikeState.LIKE.state)
            }
            LikeState.DISLIKE -> {
                SearchInteractionModel(likeStatus = LikeState.DISLIKE.state)
            }
            else -> {
                SearchInteractionModel(likeStatus = LikeState.DEFAULT.state)
            }
        }

        val json = GsonProtectorUtils.toJson(gsonProvider, data, SearchInteractionModel::class.java)

        // put takes the JSON first and the key second.
        uniqueKey?.takeIf { it.isNotEmpty() }?.let { key ->
            storage.put(json, key)
        }
    }

    private fun getButtonBackground(): Drawable {
        return GradientDrawableBuilder().apply {
            defaultColor = getColorFromAttr(R.attr.a0o, context)
            topLeftRadius = radius.dpToPx()
            topRightRadius = radius.dpToPx()
            bottomRightRadius = radius.dpToPx()
            bottomLeftRadius = radius.dpToPx()
        }.build(context = context)
    }

    /**
     * Each icon is filled only when its own state is selected, so DEFAULT shows both outlines.
     */
    fun updateLikeState(likeState: LikeState) {
        likeButton.setIconRes(
            if (likeState == LikeState.LIKE) {
                R.raw.icon_thumbs_up_fill
            } else {
                R.raw.icon_thumbs_up
            }
        )

        dislikeButton.setIconRes(
            if (likeState == LikeState.DISLIKE) {
                R.raw.icon_thumbs_down_fill
            } else {
                R.raw.icon_thumbs_down
            }
        )
        this.likeState = likeState

        setLikeStateToStorage(likeState)
    }

    fun restoreLikeState() {
        // Restoring also writes the restored state back to storage when caching is on.
        updateLikeState(getLikeStateFromStorage())
    }

    /**
     * The dp value is converted to pixels and used for both width and height; requestLayout makes
     * the new size take effect.
     */
    fun setIconViewSize(dp: Int) {
        likeButton.layoutParams.apply {
            val sizePx = dp.dpToPx().toIntPx()
            height = sizePx
            width = sizePx
        }
        likeButton.requestLayout()

        dislikeButton.layoutParams.apply {
            val sizePx = dp.dpToPx().toIntPx()
            height = sizePx
            width = sizePx
        }
        dislikeButton.requestLayout()
    }

    fun setUniqueKeyForCache(key: String) {
        uniqueKey = key
    }

    fun setNeedCache(need: Boolean) {
        needCache = need
    }

    fun setOnClickDislikeCallback(callback: (LikeState) -> Unit) {
        onDislikeClickListener = callback
    }

    fun setOnClickLikeCallback(callback: (LikeState) -> Unit) {
        onLikeClickListener = callback
    }

    /**
     * The backgrounds and pressed foregrounds are rebuilt because they take the radius when
     * created; changing the field alone would not alter the existing drawables.
     */
    fun setRadius(radius: Int) {
        this.radius = radius

        likeButton.background = getButtonBackground()
        dislikeButton.background = getButtonBackground()
        likeButton.setPressedForeground(radius.dpToPx())
        dislikeButton.setPressedForeground(radius.dpToPx())
    }
}
