/*
 * Shows or hides views around animations and, for a POI anchor, records reporting keys and opens
 * its detail page when the animation ends. The integer type picks the branch, and target is cast
 * to the View or view class that branch needs. Types 1 to 4 call removeAllListeners at the end,
 * which also detaches this listener, so a rerun of the same animator does not repeat the
 * visibility change. The two onAnimationStart overloads split the start work: type 1 uses the
 * one-argument form, and types 3 and 4 use the reverse-aware one.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.ExtensionUtils53
import app.ui.NullableNumbers
import app.ui.ParamsBuilder
import app.ui.PoiDealAnchorView
import app.ui.PoiFrequencyStore
import app.ui.ReferralBannerView2
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig

// One listener class shared by several call sites; `type` selects the behaviour.
open class ALAdapterS18S0100000_22(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : AnimatorListenerAdapter() {
    final override fun onAnimationStart(animation: Animator) {
        // 1 - type is 0 only when type is 1. For example, type 3 gives -2 and goes to super.
        when (1 - type) {
            0 -> {
                ViewUtils5.setVisibility(View.VISIBLE, target as View)
            }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                (target as ReferralBannerView2).bannerLayout?.let {
                    // Type 0 posts the banner's expand step 200 ms after the animation ends, and
                    // only when bannerLayout exists.
                    HandlerHook.viewPostDelay(
                        it,
                        ExpandRunnable(target as ReferralBannerView2, 0),
                        200L
                    )
                }
            }

            1 -> {
                ViewUtils5.setVisibility(View.VISIBLE, (target as View))
                animator.removeAllListeners()
            }

            2 -> {
                ViewUtils5.setVisibility(View.GONE, (target as View))
                animator.removeAllListeners()
            }

            3 -> {
                ViewUtils5.setVisibility(View.VISIBLE, (target as View))
                animator.removeAllListeners()
            }

            4 -> {
                ViewUtils5.setVisibility(View.GONE, (target as View))
                animator.removeAllListeners()
            }

            5 -> {
                super.onAnimationEnd(animator)
                val target = target as PoiDealAnchorView
                // Sub-tags whose name matches the shown sub-tag text are mapped through the
                // frequency map by type, with a null type looked up as "". Each non-empty result
                // is stored as a reported key for this POI.
                if (!PoiCoreConfig.INSTANCE.poiAnchorSubTagFrequencyMap.isNullOrEmpty()) {
                    target.poiData?.videoAnchor?.subTags?.filter { c ->
                        c.name == (target as PoiDealAnchorView).subTagText?.text?.toString()
                    }?.map { c ->
                        PoiCoreConfig.INSTANCE.poiAnchorSubTagFrequencyMap?.get(c.type?.toString() ?: "")
                    }?.filter { c ->
                        ExtensionUtils53.isNotNullOrEmpty(c)
                    }?.forEach { c2 ->
                        val poiId = target.poiData?.poiId
                        // A key is built only when both the POI id and the mapped value are
                        // present.
                        if (poiId != null && c2 != null) {
                            val key = PoiFrequencyStore.buildKey(poiId, c2)
                            PoiFrequencyStore.reportedKeys.put(key, "1")
                        }
                    }
                }
                // Null measurements and offsets are passed as 0, so sizing still runs on a partly
                // built view.
                target.bindSizes(
                    NullableNumbers.toIntOrZero(target.measureResult?.width),
                    NullableNumbers.toIntOrZero(target.measureResult?.height),
                    NullableNumbers.toIntOrZero(target.measureResult?.padding),
                    NullableNumbers.toIntOrZero(target.textLayout?.offsetX),
                    NullableNumbers.toIntOrZero(target.textLayout?.offsetY),
                    NullableNumbers.toIntOrZero(target.iconLayout?.tag2Width)
                )
                val _aweme: Aweme? = target.musicContext?.getAweme()
                // A null or empty music URL falls back to "video_anchor". Session id and track
                // info fall back to "".
                val _muid: String = target.musicContext?.getMusicUrl()
                    .takeIf { ExtensionUtils53.isNotNullOrEmpty(it) } ?: "video_anchor"
                val _sid: String = target.musicContext?.getSessionId() ?: ""
                val trackInfo: String = target.buildTrackInfo() ?: ""
                val extraParams: ParamsBuilder = ParamsBuilder().apply {
                    val target2 = target
                    // Extra tracking params are added only when comment sub-tags exist.
                    if (target2.hasCommentSubTags()) {
                        val interactTime = target2.firstInteractTime
                        // The duration is skipped when firstInteractTime is -1 or bindTime is 0.
                        if (interactTime != -1L && target2.bindTime != 0L) {
                            putLong(interactTime, "expand_duration")
                        }
                        if (ExtensionUtils53.isNotNullOrEmpty(target2.expandType)) {
                            putString("expand_type", target2.expandType)
                        }
                    }
                }
                target.delegate.openDetail(_aweme, _muid, _sid, trackInfo, extraParams)
            }

            else -> {
                super.onAnimationEnd(animator)
            }
        }
    }

    /**
     * For types 3 and 4 the view is made visible as soon as a forward or reversed run starts. The
     * interface's default two-argument start forwards to the one-argument form, so super still
     * reaches the type 1 branch above.
     */
    final override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        when (type) {
            3, 4 -> {
                ViewUtils5.setVisibility(View.VISIBLE, target as View)
            }

            else -> {
                super.onAnimationStart(animation, isReverse)
            }
        }
    }
}
