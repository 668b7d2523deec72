/*
 * Shows mention cells in a recycler list whose orientation, lifecycle owner, spacing and exposure
 * tracking are set up in onViewCreated. It then observes three state properties while the fragment
 * is at least STARTED. A bitmap held in the companion is recycled and cleared when the view is
 * destroyed.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.aiuikit.impl.mentionlist.scene.MentionCell
import com.ss.android.ugc.tiktok.lite.R

/**
 * A null config gives a horizontal list with this fragment as its lifecycle owner.
 */
class MentionListFragment(val config: MentionPanelBuilder? = null) :
    BaseFragment<MentionListCellState, MentionPlaceholder>() {

    companion object {
        /**
         * Lives in the companion, so all instances share it, and any instance's onDestroyView
         * recycles it for the others too.
         */
        var cachedBitmap: Bitmap? = null
    }

    var enabled: Boolean = false
    /**
     * Lazy caches its first value, including null, so it must first be read only after
     * onCreateView has produced the root view.
     */
    val powerList: CommentRecyclerView? by lazy { view as? CommentRecyclerView }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedBitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        // Cleared after recycling so a later destroy does not recycle the same bitmap again.
        cachedBitmap = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cell types are registered before the list gets data, so the list can bind MentionCell
        // items.
        powerList?.registerCellTypes(MentionCell::class.java)
        powerList?.let { list ->
            list.setItemAnimator(null)
            // without a config the list scrolls horizontally
            val isHorizontal = (config == null || config.isHorizontalScroll)
            list.setOrientation(if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL)
            list.state?.loadState = LoadState.BUFFER
        }
        // A config with its own lifecycleOwnerSetter gets a provider that returns this fragment,
        // instead of the list binding to it directly.
        if (config == null || config.lifecycleOwnerSetter == null) {
            powerList?.setLifecycleOwner(this)
        } else {
            config.lifecycleOwnerSetter?.invoke { this }
        }
        powerList?.let { list ->
            val space =
                DimenUtils3.toInt(
                    DpConverter.dpToPx(8)
                )
            // Spacing is 8dp and the offset 3dp, both converted to whole pixels before they go to
            // the decoration.
            val offset = DimenUtils3.toInt(
                DpConverter.dpToPx(3)
            )
            list.addItemDecoration(
                HalfInnerSpacingDecoration(
                    offset,
                    space
                )
            )
        }
        // Exposure only counts while the fragment is resumed, and all three log callbacks do
        // nothing.
        val exposureTracker = ExposureTracker(
            list = powerList,
            checkExposureTime = { isResumed },
            logExposureResult = { },
            logImgExposureResult = { },
            logExposureMonitor = { },
        )
        exposureTracker.list?.let { list ->
            list.addOnScrollListener(ExposureScrollListener(exposureTracker, 2))
            // Posting the first check to the view waits for layout, so items visible before any
            // scroll are still counted.
            HandlerHook.viewPost(list) { exposureTracker.checkExposure() }
        }

        observeState(stateStore(), TaskInitialListProperty, Lifecycle.State.STARTED) { new, old -> }
        observeState(stateStore(), ConfigProperty, Lifecycle.State.STARTED) { new, old -> }
        observeState(stateStore(), ListCellStateProperty, Lifecycle.State.STARTED) { new, old ->

        }

    }

    /**
     * The layout is inflated with attachToRoot false, leaving the fragment to attach the root
     * view.
     */
    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewUtils2.inflate(inflater, R.layout.l_, container, false) as ViewGroup

}
