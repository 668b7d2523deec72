/*
 * Highlights the root caption button with a lottie icon and a bouncing scale animation.
 * tryShowCaptionGuide, reached from isEnabledFor and isAvailableFor, first rejects lists without
 * the caption key. It then rejects sessions whose text sticker tracks hold a slot for which
 * isCaptionSlot is true, or for which SlotSequenceHelper.hasCaption is true. Otherwise it finds
 * the item's position in the recycler host, scrolls to it and swaps in an item carrying both
 * animations. When the lottie animation ends, an item rebuilt from the one found before the swap
 * replaces it.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class CaptionGuideItem(
    val context: HostActivity,
    val bottomBarApi: BottomBarApi,
    val lifecycleOwner: LifecycleOwner,
    val captionHelper: EditorProStateApi,
    val editorSession: EditorContext2?,
    val editModel: VideoPublishEditModel
) : BottomPanelItem {
    override val type = AiEventType.CAPTION_ITEM
    /**
     * Both are read once at construction, so the guide uses whatever controller and recycler host
     * bottomBarApi returned then; either may be null.
     */
    val itemListController = bottomBarApi.itemListController()
    val recyclerHost = bottomBarApi.recyclerHost()
    val handler = BPEAHandler(Looper.getMainLooper())
    val captionKey = "bottom_item_root_caption"

    override fun isEnabled(): Boolean {
        return EditorProPrefs.isFlagShown("CAPTION_GUIDE_SHOW_NEW_V2")
    }

    override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean {
        return tryShowCaptionGuide(videoList)
    }

    override fun isAvailableFor(videoList: List<String>): Boolean {
        return tryShowCaptionGuide(videoList)
    }

    override fun isBlocking(): Boolean = false

    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean = false

    override fun isVisible(): Boolean = false

    fun tryShowCaptionGuide(videoList: List<String>): Boolean {
        if (!videoList.contains(captionKey)) return false

        // let is inline, so the return false inside exits tryShowCaptionGuide itself, not just the
        // lambda.
        editorSession?.let { session ->
            val tracks = TrackTypeResolver.getModel(session).tracks
            if (tracks != null && tracks.isNotEmpty()) {
                for (track in tracks) {
                    val nleTrack = track as NLETrack
                    if (TrackUtils.isTextStickerTrack(nleTrack)) {
                        val slotSequenceHelper = SlotSequenceHelper
                        val slots = nleTrack.LJIILLIIL()
                        if (slots.isNotEmpty()) {
                            for (slot in slots) {
                                if (slotSequenceHelper.isCaptionSlot(slot)) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }

        editorSession?.let { session ->
            val model = TrackTypeResolver.getModel(session)
            if (SlotSequenceHelper.hasCaption(editModel, model)) {
                return false
            }
        }

        val recyclerView = recyclerHost?.recyclerView
        // With no recycler host or no item list, the method returns false before scanning.
        val items = recyclerHost?.items() ?: return false

        for ((index, item) in items.withIndex()) {
            if (item.key == captionKey) {
                if (index >= 0 && index < items.size) {
                    recyclerView?.scrollToPosition(index)
                    // This shadows the list entry: from here on the item comes from the
                    // controller, and a missing one ends with false.
                    val item = itemListController?.findItem(captionKey) ?: return false
                    val builtItem = BottomItemBuilderUtils.fromItem(item)

                    // Built from the found item rather than builtItem, so the replacement does not
                    // reuse the builder that received the guide extras.
                    val animListener: () -> Unit = {
                        val updatedItem = BottomItemBuilderUtils.fromItem(item)
                        val cachedItem = updatedItem.build()
                        itemListController?.replaceItem(captionKey, cachedItem, true)
                    }

                    val lottieView = LottieAnimationView(context).apply {
                        // 28 dp for both width and height, converted to pixels before being set as
                        // layout params.
                        val size = DensityUtils5.dpToPx(28.0f)
                        ViewUtils5.applyLayoutParams(this, ConstraintLayoutParams(size, size))
                        setAnimation(R.raw.tux_lottie_common_creation_captionicon)
                    }
                    lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            animListener()
                        }
                    })
                    builtItem.putExtra(lottieView, "key_lottie_anim")

                    // Four steps played in order: 1.0 to 0.7 over 250 ms, 0.7 to 1.1 over 300, 1.1
                    // to 0.98 over 200 and 0.98 to 1.0 over 150. That is 900 ms in all, with one
                    // interpolator set on the whole set.
                    val anim1 = ObjectAnimator.ofFloat(1.0f, 0.7f).apply { setDuration(250) }
                    val anim2 = ValueAnimator.ofFloat(0.7f, 1.1f).apply { setDuration(300) }
                    val anim3 = ValueAnimator.ofFloat(1.1f, 0.98f).apply { setDuration(200) }
                    val anim4 = ValueAnimator.ofFloat(0.98f, 1.0f).apply { setDuration(150) }

                    val animSet = AnimatorSet().apply {
                        interpolator = InterpolatorFactory3.createInterpolator()
                        playSequentially(anim1, anim2, anim3, anim4)
                    }
                    builtItem.putExtra(animSet, "key_view_anim")
                    // A predicate that returns true for any argument.
                    builtItem.putExtra({ item: Any? -> true }, "key_show_type")

                    val newItem = builtItem.build()
                    itemListController?.replaceItem(captionKey, newItem, true)
                    return true
                }
                return false
            }
        }
        return false
    }
}
