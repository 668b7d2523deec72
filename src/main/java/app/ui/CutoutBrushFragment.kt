/*
 * Hosts the cutout brush panel: it registers the brush logic and scene, then wires the nav bar,
 * size seek bar, hint text and a horizontal brush list to the state machine's fields. All view
 * work happens in onActivityCreated, so the layout from onCreateView must already exist. Each
 * bindState block pushes one state field into one view while the lifecycle is at least STARTED.
 * User input goes back out through the click listener and the nav and seek bar listeners, which
 * all receive this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.adjustfilter.HorizontalCenterLayoutManager
import com.ss.android.ugc.tiktok.lite.R

internal class CutoutBrushFragment : BaseFragment<CutoutBrushState, StrokeCallbacks>() {

    /**
     * Built on first use, which is the rv.adapter assignment in onActivityCreated, so the click
     * listener set later attaches to that same instance.
     */
    private val adapter by lazy {
        createBrushAdapter()
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Caches the list after the first successful lookup; requireView throws if called before
     * onCreateView or after the view is destroyed.
     */
    private fun findRecyclerView(): RecyclerView? {
        val view = requireView()
        if (recyclerView == null) {
            recyclerView = view.findViewById(R.id.c9w)
        }
        return recyclerView
    }

    private var progressSlider: NegativeProgressSeekBar? = null

    private var container: LinearLayout? = null

    private var hintView: TuxTextView? = null

    private var navBar: InboxView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration, scene setup and action wiring all use the same "CutoutBrushScene" key, so
        // they must stay in step.
        register { CutoutBrushLogic() }
        configureSceneData("CutoutBrushScene") { createCutoutBrushScene() }
        onActionsCreated("CutoutBrushScene", ::setupActions)

        // Fails fast with IllegalArgumentException when the container's inner field is null, so
        // nothing below it runs.
        val logicContainer = requireNotNull((findLogicContainer() as FeatureAlsLogicContainer).LLJILLL)
        // The nav bar starts with an empty title and the reset tab hidden; the resetEnabled
        // binding below shows it later.
        navBar = logicContainer.find(null, InboxView::class.java)?.also {
            it.setTitle("")
            it.showTab(ButtonInfoTab.RESET, false)
            it.setEndIcon(
                NavIconConfig(
                    NumberUtils.roundToInt(DimenUtils.dp2px(24)),
                    NumberUtils.roundToInt(DimenUtils.dp2px(16)),
                    2,
                    R.raw.icon_tick,
                )
            )
        }

        container = findViewById(R.id.c9t) as LinearLayout?

        hintView = findViewById(R.id.c9v) as TuxTextView?

        progressSlider = findViewById(R.id.c9u) as NegativeProgressSeekBar?
        progressSlider?.let { seekBar ->
            seekBar.setVibrate(false)
            seekBar.setProgressDrawable(NegativeProgressDrawable().apply {
                // Both colors fall back to opaque white when no scene context is available.
                negativeProgressColor = getSceneContext()?.let { ThemeUtils.resolveColor(R.attr.a0r, it) } ?: 0xFFFFFFFF.toInt()
                progressColor = getSceneContext()?.let { ThemeUtils.resolveColor(R.attr.zc, it) } ?: 0xFFFFFFFF.toInt()
            })
            // Starts the slider at the first value of sizeRange; this call comes before the
            // progress listener is attached at the end of the method.
            seekBar.setProgress(readMachine().state.sizeRange.first)
        }
        findRecyclerView()?.let { rv ->
            rv.adapter = adapter
        }
        findRecyclerView()?.let { rv ->
            rv.layoutManager = HorizontalCenterLayoutManager(requireSceneContext())
        }
        // Removing the item animator stops change animations when submitList replaces items.
        findRecyclerView()?.let { rv ->
            rv.itemAnimator = null
        }
        adapter.onItemClickListener = BrushItemClickListener(this)
        navBar?.setOnActionListener(BrushNavActionListener(this))

        // The panel is hidden, not just made invisible, when panelVisible is false, so it takes no
        // layout space.
        bindState(readMachine(), CutoutBrushState::panelVisible, Lifecycle.State.STARTED) { isVisible ->
            container?.isGone = !isVisible
        }
        bindState(readMachine(), CutoutBrushState::resetEnabled, Lifecycle.State.STARTED) { enableBrush ->
            navBar?.showTab(ButtonInfoTab.RESET, enableBrush)
        }
        bindState(readMachine(), CutoutBrushState::enableBrushSize, Lifecycle.State.STARTED) { enabled ->
            progressSlider?.isEnabled = enabled
        }
        bindState(readMachine(), CutoutBrushState::dataSet, Lifecycle.State.STARTED) { items ->
            adapter.submitList(items)
        }
        bindState(readMachine(), CutoutBrushState::brushSize, Lifecycle.State.STARTED) { brushSize ->
            hintView?.text = brushSize.first.toString()
        }
        // Attached last, after the initial setProgress and the bindings.
        progressSlider?.let { seekBar ->
            seekBar.setProgressListener(SeekBarProgressListener2(this, 0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // attachToRoot is false, so the parent adds the view itself; the cast requires the layout
        // root to be a ViewGroup.
        return inflater.inflate(R.layout.c22, container, false) as ViewGroup
    }

    init {
        // Runs at construction, so the theme is set before any lifecycle callback.
        setTheme(R.style.x2)
    }
}
