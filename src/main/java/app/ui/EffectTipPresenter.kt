/*
 * Shows a tooltip over a sticker item in the effect panel when a selected effect needs it.
 * matchesRequest records the request's effect and decides whether a tip applies; bindResult then
 * finds the item's view through the anchor view's ViewPager, the current page's fragment and its
 * RecyclerView, and shows a timed popup above it. The popup is kept so dismissTip can close it
 * later, and setAnchorView must be called before bindResult or no tip appears.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7
import lambdas.TipClickListener

public class EffectTipPresenter(
    val activityHost: ActivityHost2,
    canShowTipCheck: AwS534S0100000_7,
    val shortVideoContext: ShortVideoContext
) : AbstractEffectInterceptor(), AnimationCallback8 {

    val canShowTipCheck: () -> Boolean = canShowTipCheck
    var anchorView: View? = null
    var currentEffect: Effect? = null
    var popup: Popup2? = null

    override fun dismissTip() {
        val currentPopup = popup
        if (currentPopup?.isShowing == true) {
            popup?.dismiss()
        }
    }

    /**
     * Returns true only when request.state is above zero, the injected check returns false, and
     * the effect is a business effect that is not a game-control effect, has music present with
     * the commerce-tips flag set where the list check needs it, has no parent id and is not a
     * recommend-music effect; for example, a state of 0 yields false at once.
     */
    override fun matchesRequest(request: ComponentRequest): Boolean {
        currentEffect = request.request
        val skip = if (request.state > 0 && !canShowTipCheck.invoke()) {
            val effectObj = currentEffect
            if (effectObj?.isBusiness() == true &&
                !EffectFlags.isGameControlEffect(currentEffect) &&
                extractAVMusic(shortVideoContext.creativeModel.musicBuzModel) != null
            ) {
                val effectMusicList = currentEffect?.music
                // The commerce-tips flag is only checked when the effect's music list is missing or not empty
                val needsCommerceTips = effectMusicList == null || effectMusicList.isNotEmpty()
                if (needsCommerceTips) {
                    val avMusic = extractAVMusic(shortVideoContext.creativeModel.musicBuzModel)
                    if (avMusic?.isShouldShowCommerceTips != true) return false
                }
                val parentId = currentEffect?.parentId
                !TextUtils.isEmpty(parentId) || EffectUtils7.isRecommendMusicEffect(currentEffect)
            } else true
        } else true

        return !skip
    }

    override fun clearCachedEffect() {
    }

    override fun onPanelShown(state: AnimateState) {
    }

    override fun onPanelHidden(state: AnimateState) {
    }

    override fun setAnchorView(view: View) {
        anchorView = view
    }

    /**
     * Each early return leaves popup unchanged and shows nothing: a missing pager, a wrong adapter
     * type, no page for the current item, or no laid-out item at position request.state.
     */
    override fun bindResult(result: EffectChange, request: ComponentRequest) {
        currentEffect = request.request
        val textRes = if (EffectFlags.isMusicForceBindEffect(currentEffect)) {
            R.string.la4
        } else {
            R.string.la5
        }

        val view = anchorView
        val pager = view?.findViewById<ViewPager>(R.id.viewpager_sticker)
        val adapter = pager?.let { it.adapter }
        if (pager == null || adapter !is StickerPagerAdapter) return

        val page = adapter.pageMap?.get(pager.currentItem) ?: return
        page.ensureFragment()
        val fragment = page as Fragment

        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.vit)
        val targetView = recyclerView?.layoutManager?.findViewByPosition(request.state)
        if (targetView == null) return

        // Offset depends on request.state modulo 5: state 7 gives 2, so 12dp; state 5 gives 0, so
        // 22dp.
        val offsetDp = when (request.state % 5) {
            1, 2 -> DisplayUtils.dpToPx(12.0f, activityHost)
            else -> DisplayUtils.dpToPx(22.0f, activityHost)
        }

        val popupBuilder = TooltipBuilder2(targetView.context)
        popupBuilder.params.position = PopupPosition4.TOP
        popupBuilder.params.anchor = targetView
        popupBuilder.params.duration = 3000L
        popupBuilder.setText(textRes)
        popupBuilder.params.offset = offsetDp.toInt()
        popupBuilder.setDismissible(true, TipClickListener(this, 96))

        popup = popupBuilder.build().also { it.show() }
    }
}
