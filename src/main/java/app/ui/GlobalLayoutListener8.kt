package app.ui

import app.runnable.LayoutRunnable
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.profile.AdFakeUserProfileAwemeListFragment
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import kotlin.jvm.internal.AFwS254S0000000_22

// Runs one of several layout callbacks, chosen by [kind], against [target].
class GlobalLayoutListener8(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> onGlobalLayout0()
            1 -> onGlobalLayout1()
        }
    }

    private fun onGlobalLayout0() {
        val fragment = target as AdFakeUserProfileAwemeListFragment
        val lm = fragment.layoutManager
        val grid = 
            if (lm is WrapGridLayoutManager) {
                lm.takeIf { it != null }
            } else {
                null
            }
        if (grid != null && grid.findFirstVisibleItemPosition() == -1) return
        (target as AdFakeUserProfileAwemeListFragment).updateVisibility(true)
        val emptyView = (target as AdFakeUserProfileAwemeListFragment).emptyView
        emptyView!!.viewTreeObserver.let {
            it.removeOnGlobalLayoutListener(this)
            ViewTreeObserverRegistry.unregisterObserver(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    private fun onGlobalLayout1() {
        val assem = target as PoiReviewsContentAssem
        val tagView = assem.tagView
        val observer = tagView?.viewTreeObserver
        observer?.let {
            it.removeOnGlobalLayoutListener(this)
            ViewTreeObserverRegistry.unregisterObserver(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        val flow = (target as PoiReviewsContentAssem).tagView
        val children = flow?.let {
            ViewGroupSequence(it)
        }
        val grouped = children?.let {
            SequenceUtils.groupOf(it, AFwS254S0000000_22.`get$arr$`(821))
        }
        val found = grouped?.let {
            SequenceUtils.findSequence(it, AFwS254S0000000_22.`get$arr$`(822))
        }
        if (found == null) return
        val index = SequenceUtils.indexOf(found, (target as PoiReviewsContentAssem).getGlobalVM3().sceneView)
        if (index < 0) return
        val owner = target as PoiReviewsContentAssem
        val postView = owner.tagView
        postView?.let {
            HandlerHook.viewPost(it, LayoutRunnable(owner, 86))
        }
    }
}
