/*
 * Reacts to pager scrolling in one of two ways chosen by kind. Kind 0 runs a slide action once a
 * drag passes dpToPx(10) pixels, and kind 1 may preconnect a mall URL while the tracked page is
 * less than halfway scrolled. The two public constructors fill ref and action differently, so each
 * must be paired with its kind: the position constructor feeds kind 1 and the lambda-and-holder
 * constructor feeds kind 0. Both kinds ignore state changes and page selection.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallTouchDownPreconnectConfig
import java.util.concurrent.CancellationException
import kotlin.math.abs

class PageScrollListener2 private constructor(
    private val kind: Int,
    private val ref: Any,
    private val action: Any?,
) : LiveRoomPageListener {

    /**
     * Each listener gets its own fresh PreconnectGate(false); a null mCurrentPosition disables the
     * kind 1 preconnect.
     */
    constructor(
        mCurrentPosition: Int?,
        kind: Int,
    ) : this(kind = kind, ref = PreconnectGate(false), action = mCurrentPosition)

    constructor(
        mSlideScreen: () -> Unit,
        mHasScroll: BooleanHolder,
        kind: Int,
    ) : this(kind = kind, ref = mHasScroll, action = mSlideScreen)

    override fun onPageScrollStateChanged(state: Int) {
        if (this.kind == 0) onPageScrollStateChanged0()
        if (this.kind == 1) onPageScrollStateChanged1()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        if (this.kind == 0) onPageScrolled0(position, positionOffset, positionOffsetPixels)
        if (this.kind == 1) onPageScrolled1(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        if (this.kind == 0) onPageSelected0(position)
        if (this.kind == 1) onPageSelected1(position)
    }

    private fun onPageScrollStateChanged1() {
    }

    private fun onPageScrollStateChanged0() {
    }

    private fun onPageScrolled0(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // abs lets negative offsets trip this too; once element is true, later offsets skip the
        // block for as long as it stays true.
        if (abs(positionOffsetPixels) > dpToPx(10) && !(ref as BooleanHolder).element) {
            (ref as BooleanHolder).element = true
            PopupManager2.instance?.dismiss()
            val mSlideScreen = this.action as (() -> Unit)?
            mSlideScreen?.invoke()
        }
    }

    private fun onPageScrolled1(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // Preconnects the mall URL once while the current page is scrolled less than halfway
        val mCurrentPosition = this.action as Int?
        if (mCurrentPosition != null && position == mCurrentPosition && positionOffset < 0.5 &&
            (ref as PreconnectGate).canPreconnect(false, true)
        ) {
            runCatching {
                val preconnectUrl = EcMixMallTouchDownPreconnectConfig.getPreconnectUrl()
                Logger.log("pagescroll_preconnect,preconnectUrl: $preconnectUrl")
                preconnectUrl?.let {
                    TTNetInit.preconnectUrl(it)
                }
            }.onFailure {
                // runCatching would also swallow cancellation, so it is rethrown; other preconnect
                // failures are dropped.
                if (it is CancellationException) throw it
            }
        }
    }

    private fun onPageSelected1(position: Int) {
    }

    private fun onPageSelected0(position: Int) {
    }
}
