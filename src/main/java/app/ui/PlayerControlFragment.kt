/*
 * Fragment that draws the playback panel's top bar. It finds its child views lazily through
 * caching getters, styles them from feature flags and the optional UI config, and binds each of
 * them to a slice of the state holder. onDestroyView clears the caches, so the next view instance
 * is looked up again.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

class PlayerControlFragment(
    private val uiArgs: EPPanelTopBarUIConfig?,
    private val diContainer: DiContainer
) : BaseEditorFragment<EpPanelTopBarState, PlayerControlState>(diContainer) {

    // Views are looked up once and then reused
    var cachedContentLayout: ConstraintLayout? = null
    var cachedFrameLayout: FrameLayout? = null
    var cachedControlsLayout: LinearLayout? = null
    var cachedIconView: TuxIconView? = null
    var cachedTitleView: TuxTextView? = null

    /**
     * The filter panel view model is fetched from the DI container only on first use, inside
     * onViewCreated.
     */
    private val filterViewModel = LazyFactory2.createLazy { diContainer.get(FilterPanelViewModel2::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils5.inflate(inflater, R.layout.c3m, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = requireView()
        // The frame uses the same cache as the getters and acts as a back button by forwarding
        // clicks to the activity's back handling.
        val frame = cachedFrameLayout ?: root.findViewById<FrameLayout>(R.id.p3v).also { cachedFrameLayout = it }
        frame?.let {
            ClickBinder4.bind(it) { requireActivity().onBackPressed() }
        }

        // A config icon set just below overrides this flag-driven icon, because it runs
        // afterwards.
        if (CurveFeatureFlags.isProEnabled()) {
            iconView?.setIconRes(R.raw.icon_quadrilateral)
        }

        uiArgs?.applyAllIconResId?.let { iconView?.setIconRes(it) }
        uiArgs?.titleResId?.let { titleView?.setText(it) }

        // When the gate is on, the controls row gets a 44 dp height and padding built from 0, 16
        // and 11 dp values, the title gets 11 dp padding, and the content box becomes 52 by 52 dp.
        if (FeatureGate.isEnabled()) {
            controlsLayout?.let { v ->
                val lp = v.layoutParams as ViewGroup.LayoutParams
                lp.height = DimensionUtils2.toPx(DpConverter2.dp(44))
                ViewUtils5.applyLayoutParams(v, lp)
            }
            controlsLayout?.let {
                RtlUtils4.applyPaddingFull(it, DimensionUtils2.toPx(DpConverter2.dp(0)), DimensionUtils2.toPx(DpConverter2.dp(0)), null, DimensionUtils2.toPx(DpConverter2.dp(0)), false, 20)
            }
            controlsLayout?.let {
                RtlUtils4.applyPadding(it, DimensionUtils2.toPx(DpConverter2.dp(16)), DimensionUtils2.toPx(DpConverter2.dp(16)), null, DimensionUtils2.toPx(DpConverter2.dp(11)), 20)
            }
            titleView?.let {
                RtlUtils4.applyPadding(it, null, null, DimensionUtils2.toPx(DpConverter2.dp(11)), null, 27)
            }

            contentLayout?.let { ll ->
                val lp = ll.layoutParams as ViewGroup.LayoutParams
                lp.height = DimensionUtils2.toPx(DpConverter2.dp(52))
                lp.width = DimensionUtils2.toPx(DpConverter2.dp(52))
                ViewUtils5.applyLayoutParams(ll, lp)
            }
        }

        // Each observer starts at STARTED and maps one state slice onto a single view. A missing
        // view is skipped through the null-safe call.
        observeState(stateHolder(), ControlsVisibilityMapper, Lifecycle.State.STARTED) { visible: Boolean ->
            controlsLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        observeState(stateHolder(), TitleBinder, Lifecycle.State.STARTED) { selected: Boolean ->
            titleView?.isSelected = selected
        }
        observeState(stateHolder(), IconBinder, Lifecycle.State.STARTED) { selected: Boolean ->
            iconView?.isSelected = selected
        }
        observeState(stateHolder(), AnimationBinder, Lifecycle.State.STARTED) { alpha: Float ->
            contentLayout?.alpha = alpha
        }

        // These clicks flip the clicked view's own selected flag locally, without dispatching
        // anything to the state holder.
        controlsLayout?.let {
            ViewUtils5.bindClick(View.OnClickListener { v -> v.isSelected = !v.isSelected }, it)
        }
        contentLayout?.let {
            ViewUtils5.bindClick(View.OnClickListener { v -> v.isSelected = !v.isSelected }, it)
        }

        (filterViewModel.getValue() as FilterPanelViewModel2?)?.let {
            if (it.isActive()) {
                titleView?.setTuxFont(62)
            }
        }
    }

    /**
     * Dropping the cached views stops them from outliving this view and forces fresh lookups after
     * recreation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cachedContentLayout = null
        cachedFrameLayout = null
        cachedControlsLayout = null
        cachedIconView = null
        cachedTitleView = null
    }

    /**
     * Every view getter calls requireView, so it throws when no view exists. If findViewById
     * returns null, the cache stays null and the lookup runs again on the next access.
     */
    val controlsLayout: LinearLayout?
        get() {
            val root = requireView()
            return cachedControlsLayout ?: root.findViewById<LinearLayout>(R.id.axw).also { cachedControlsLayout = it }
        }

    val titleView: TuxTextView?
        get() {
            val root = requireView()
            return cachedTitleView ?: root.findViewById<TuxTextView>(R.id.axy).also { cachedTitleView = it }
        }

    val contentLayout: androidx.constraintlayout.widget.ConstraintLayout?
        get() {
            val root = requireView()
            return cachedContentLayout ?: root.findViewById<ConstraintLayout>(R.id.p3m).also { cachedContentLayout = it }
        }

    private val iconView: TuxIconView?
        get() {
            val root = requireView()
            return cachedIconView ?: root.findViewById<TuxIconView>(R.id.axx).also { cachedIconView = it }
        }
}
