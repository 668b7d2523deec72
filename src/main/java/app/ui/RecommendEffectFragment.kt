/*
 * Runs a horizontal picker of recommended effects on the video edit screen. onCreateView inflates
 * the panel, stores its views, wires the clicks and attaches a SelectionHolder adapter.
 * onViewCreated then installs a fresh RecommendEffectLayoutManager whose snap and scroll listeners
 * report the snapped item back into onItemSelected. onActivityCreated calls observeViewModel, so
 * state observers are registered only after the views exist. animatePanel slides the panel between
 * two top margins, and the animator field holds the current animation so a new call can cancel it
 * first.
 */
package app.ui

import Y.AAListenerS69S0110000_32
import Y.ACListenerS150S0100000_32
import Y.ATListenerS450S0100000_32
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.recommendeffect.RecommendEffectLayoutManager
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS592S0100000_30
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * All view fields below stay null until onCreateView assigns them, so every method reads them
 * through null checks.
 */
open class RecommendEffectFragment(val editModel: VideoPublishEditModel) : BaseFragment<ComposerEffectConfig, StoryRevealCallbacks>() {
    var recyclerView: RecyclerView? = null
    var panelView: View? = null
    var slideView: View? = null
    var animator: ValueAnimator? = null
    var closeIcon: TuxIconView? = null
    var actionButton: View? = null
    var infoText: TuxTextView? = null
    var shadowView: View? = null
    /**
     * Index last accepted by onItemSelected; it falls back to 0 only when onFirstSegmentDeleted
     * returns true for a none item.
     */
    var selectedIndex = 0
    var adapter: SelectionHolder? = null
    var panelVisible = false
    var slideProgress = 0.0f
    var lastClickTime = 0L
    /**
     * Passed as the last argument when the scroll listener calls onItemSelected.
     */
    var currentUrl = ""
    /**
     * Created on first access; playLottieAnimation casts the value to LottieView, and onCreateView
     * casts it to View to adjust its margin.
     */
    val lottieView = LazyFactory.create(AwS559S0100000_32(this, 386))
    val pageType = PageType.EDIT_PAGE
    val progressMap: MutableMap<Int, Float> = LinkedHashMap()
    var firstLoad = true

    companion object {
        @JvmField
        val bottomPanelMargin = UtilsRename.roundToInt(DpConvertUtilsRename.dpToPx(15)) + UtilsRename.roundToInt(DpConvertUtilsRename.dpToPx(26))

        @JvmStatic
        fun setSelectionState(fragment: RecommendEffectFragment, z: Boolean) {
            fragment.callbacks().onSelectionChanged.invoke(z, true)
        }
    }

    /**
     * Moves panelView between collapseMargin and expandMargin over 200 ms. When z is false, the
     * pair reaches PanelAnimationUpdater in reverse order, and the panel is first re-anchored with
     * its top margin preset to collapseMargin.
     */
    fun animatePanel(z: Boolean) {
        val viewLocal = slideView ?: return
        val layoutParams = viewLocal.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        // Both margins are derived from slideView's current top margin, or 0 when its params carry
        // no margins. For example, with a 100 px margin, 9 dp = 18 px and topOffset 30,
        // collapseMargin is 100 + 18 - 30 = 88.
        val baseMargin = ((marginLayoutParams?.topMargin ?: 0) + UtilsRename.roundToInt(DpConvertUtilsRename.dpToPx(9))).toFloat()
        val collapseMargin = (baseMargin - LiveRecorder.topOffset).toInt()
        var currentTopMargin = 0
        val layoutParams2 = viewLocal.layoutParams
        if (layoutParams2 is ViewGroup.MarginLayoutParams) {
            currentTopMargin = layoutParams2.topMargin
        }
        // Continuing the example with 26 dp = 52 px, expandMargin is 100 + 18 - 52 = 66.
        var expandMargin = currentTopMargin + UtilsRename.roundToInt(DpConvertUtilsRename.dpToPx(9)) - UtilsRename.roundToInt(DpConvertUtilsRename.dpToPx(26))
        // Animate from the start margin to the end margin; swapped when collapsing
        val targetMargin: Int
        if (z) {
            targetMargin = collapseMargin
        } else {
            targetMargin = expandMargin
            expandMargin = collapseMargin
        }
        val viewLocal3 = shadowView
        if (viewLocal3 != null) {
            // The shadow is not animated; its alpha jumps straight to 0 when z is true and to 1
            // otherwise.
            ViewUtils.setViewAlpha(viewLocal3, if (z) 0.0f else 1.0f)
        }
        if (!z) {
            val layoutParams4 = panelView?.layoutParams
            var layoutParams5: ConstraintParams? = null
            if (layoutParams4 is ConstraintParams) {
                layoutParams5 = layoutParams4
                layoutParams5.topToTop = R.id.t2f
                // -1 clears the bottom constraint, so only the top constraint and topMargin place
                // the panel.
                layoutParams5.bottomToTop = -1
                layoutParams5.topMargin = collapseMargin
            }
            val viewLocal5 = panelView
            if (viewLocal5 != null) {
                ViewUtils.setLayoutParams(viewLocal5, layoutParams5)
            }
        }
        val valueAnimator = animator
        // A running animation is cancelled first, so two animators never write the same layout
        // params at once.
        if (valueAnimator != null && valueAnimator.isRunning) {
            valueAnimator.cancel()
        }
        val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
        ofFloat.interpolator = Interpolators.standard()
        ofFloat.duration = 200L
        val layoutParams6 = panelView?.layoutParams
        // If panelView's params carry no margins, no animation starts and the animator field keeps
        // its previous value.
        if (layoutParams6 is ViewGroup.MarginLayoutParams) {
            ofFloat.addUpdateListener(PanelAnimationUpdater(layoutParams6, targetMargin, expandMargin, this, z))
            ofFloat.addListener(AAListenerS69S0110000_32(this, z, 0))
            animator = ofFloat
            ofFloat.start()
        }
    }

    /**
     * Registers twelve state subscriptions. Nine use observeState or observeWithState and fire
     * only while the fragment is at least STARTED; the three bindState calls pass no lifecycle
     * state. Because this is open, subclasses can change which slices are observed.
     */
    open fun observeViewModel() {
        observeState(stateFlow(), EffectListSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 248))
        stateFlow().selectLive(SelectedPositionSelector.INSTANCE).observeWithState(this, Lifecycle.State.STARTED, AwS578S0100000_16(this, 92))
        stateFlow().selectLive(LoadingStateSelector.INSTANCE).observeWithState(this, Lifecycle.State.STARTED, AwS594S0100000_32(this, 250))
        observeState(stateFlow(), PanelVisibilitySelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 251))
        observeState(stateFlow(), ScrollTargetSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 245))
        observeState(stateFlow(), PlayStateSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 246))
        observeState(stateFlow(), PreviewStateSelector.INSTANCE, Lifecycle.State.STARTED, AwS592S0100000_30(this, 163))
        BaseFragment.bindState(this, stateFlow(), TitleSelector.INSTANCE, AwS592S0100000_30(this, 164))
        observeState(stateFlow(), ResetEventSelector.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 247))
        BaseFragment.bindState(this, stateFlow(), LottieStateSelector.INSTANCE, AwS592S0100000_30(this, 165))
        BaseFragment.bindState(this, stateFlow(), EnterMethodSelector.INSTANCE, AwS594S0100000_32(this, 249))
        observeState(stateFlow(), DismissEventSelector.INSTANCE, Lifecycle.State.STARTED, AwS592S0100000_30(this, 166))
    }

    /**
     * Handles a newly selected item at index i. It first asks for both neighbours to be preloaded,
     * then splits on whether the item is a none item. None items only reset playback and scroll.
     * Every other item, including null, updates selectedIndex and the text, and fires
     * onItemChangedEvent with str.
     */
    fun onItemSelected(recommendEffectItemVar: RecommendEffectItem?, i: Int, str: String) {
        // Preload the neighbouring items, wrapping around the list ends
        val it = listOf(i - 1, i + 1).iterator()
        while (it.hasNext()) {
            var intValue = it.next()
            // Wraps a negative index into range, and the modulo wraps past the end. With 5 items,
            // i = 0 gives neighbours 4 and 1, and i = 4 gives 3 and 0.
            while (intValue < 0) {
                intValue += stateFlow().state.items.size
            }
            val index = intValue % stateFlow().state.items.size
            callbacks().preloadResource.invoke(ListProtector.get(stateFlow().state.items, index).id)
        }
        // A null item counts as selected here; only a non-null none item passes false.
        setSelectionState(this, !(recommendEffectItemVar != null && recommendEffectItemVar.isNone))
        if (recommendEffectItemVar != null && recommendEffectItemVar.isNone) {
            // When state.active is false, a none item changes nothing beyond the preload and the
            // selection state.
            if (stateFlow().state.active) {
                callbacks().onTimeChanged.invoke(false, 3000L)
                callbacks().onSeek.invoke()
                // Stays on i unless onFirstSegmentDeleted returns true, in which case the
                // selection and the panel scroll jump back to index 0.
                if (!callbacks().onFirstSegmentDeleted.invoke()) {
                    selectedIndex = i
                    callbacks().onPanelScroll.invoke(i)
                    return
                }
                selectedIndex = 0
                callbacks().onPanelScroll.invoke(0)
            }
            return
        }
        selectedIndex = i
        // Only items with an nleModel are played and scrolled to; needReplay is passed through to
        // onItemPlay.
        if (recommendEffectItemVar != null && recommendEffectItemVar.nleModel != null) {
            callbacks().onItemPlay.invoke(recommendEffectItemVar.id, i, pageType.getTAG(), recommendEffectItemVar.needReplay)
            callbacks().onPanelScroll.invoke(i)
            val infoText2 = infoText
            if (infoText2 != null) {
                infoText2.setText(recommendEffectItemVar.name)
            }
        }
        val infoText3 = infoText
        if (infoText3 != null) {
            // Runs for every item that reaches this point, so a null item sets null text.
            infoText3.setText(recommendEffectItemVar?.name)
        }
        val tag = pageType.getTAG()
        // A missing name or id falls back to an empty string, so onItemChangedEvent always
        // receives non-null values.
        val name = recommendEffectItemVar?.name ?: ""
        val id = recommendEffectItemVar?.id ?: ""
        callbacks().onItemChangedEvent.invoke(tag, name, id, i, str)
    }

    /**
     * When z is true, the lazily created view is made VISIBLE (0) and played. Otherwise it is set
     * to GONE (8) and paused, so a later play can resume it.
     */
    fun playLottieAnimation(z: Boolean) {
        if (z) {
            val lottieAnimationView = lottieView.value as LottieView?
            if (lottieAnimationView != null) {
                ViewUtils.setVisibility(0, lottieAnimationView)
            }
            val lottieAnimationView2 = lottieView.value as LottieView?
            lottieAnimationView2?.playAnimation()
        } else {
            val lottieAnimationView = lottieView.value as LottieView?
            if (lottieAnimationView != null) {
                ViewUtils.setVisibility(8, lottieAnimationView)
            }
            val lottieAnimationView2 = lottieView.value as LottieView?
            lottieAnimationView2?.pauseAnimation()
        }
    }

    /**
     * Observers are registered here rather than in onCreate so that handlers find the views
     * already bound by onCreateView.
     */
    final override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        observeViewModel()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        // Inflated without attaching to viewGroup; the fragment framework adds the returned view.
        val viewGroup2 = ViewUtils.inflateView(layoutInflater, R.layout.qe, viewGroup, false) as ViewGroup
        slideView = viewGroup2.findViewById(R.id.emi)
        panelView = viewGroup2.findViewById(R.id.s7w)
        val icon = viewGroup2.findViewById<TuxIconView>(R.id.s7u)
        ViewUtils.bindClick(icon, ACListenerS150S0100000_32(this, 49))
        closeIcon = icon
        val button = viewGroup2.findViewById<View>(R.id.dqq)
        ViewUtils.bindViewClick(ACListenerS150S0100000_32(this, 50), button)
        actionButton = button
        val infoText2 = viewGroup2.findViewById<TuxTextView>(R.id.s80)
        infoText = infoText2
        if (infoText2 != null) {
            ViewUtils.bindTextClick(infoText2, ACListenerS150S0100000_32(this, 51))
        }
        recyclerView = viewGroup2.findViewById(R.id.t8a)
        shadowView = viewGroup2.findViewById(R.id.s7t)
        val fullScreenHeight = ScreenUtils.getFullScreenHeight(ServiceLocator.context)
        // Move the loading animation up on short screens
        if (fullScreenHeight <= 667) {
            val lottie = lottieView.value as View?
            val layoutParams = lottie?.layoutParams
            if (layoutParams is ConstraintParams) {
                layoutParams.topMargin = fullScreenHeight / 4
            }
        }
        val selectionHolder = SelectionHolder(AwS559S0100000_32(this, 393))
        selectionHolder.selectionListener = RecommendEffectSelectionListener(this)
        adapter = selectionHolder
        FragmentScopeBinder(this)
        val recyclerView2 = recyclerView
        if (recyclerView2 != null) {
            // The adapter is set here, while the layout manager is only installed in
            // onViewCreated.
            recyclerView2.adapter = adapter
        }
        return viewGroup2
    }

    /**
     * Replaces any existing RecommendEffectLayoutManager with a new one, adds the item decoration
     * and touch listener, and then clears the selection state.
     */
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val recommendEffectLayoutManager = recyclerView?.layoutManager as? RecommendEffectLayoutManager
        // Reset the previous layout manager's selection and detach it
        if (recommendEffectLayoutManager != null) {
            val pending = recommendEffectLayoutManager.selectedPosition
            // -1 means no pending selection. Any pending position becomes currentPosition, which
            // is then clamped to the item range; for example, 5 with 3 items becomes 2.
            if (pending != -1) {
                recommendEffectLayoutManager.currentPosition = pending
            }
            recommendEffectLayoutManager.currentPosition = Math.min(Math.max(0, recommendEffectLayoutManager.currentPosition), recommendEffectLayoutManager.itemCount - 1)
            recommendEffectLayoutManager.selectedPosition = -1
            val selectedView = recommendEffectLayoutManager.selectedView
            if (selectedView != null) {
                selectedView.isSelected = false
                recommendEffectLayoutManager.selectedView = null
            }
            val attached = recommendEffectLayoutManager.recyclerView
            // Detaching the scroll listener and the snap helper stops the old manager from
            // reporting selections once it is replaced.
            attached?.removeOnScrollListener(recommendEffectLayoutManager.scrollListener)
            recommendEffectLayoutManager.snapHelper.attachToRecyclerView(null)
        }
        val recyclerView3 = recyclerView
        if (recyclerView3 != null) {
            // getAlpha returns an untyped value, so it is read as a Number before conversion to
            // Float.
            val alpha = (callbacks().getAlpha.invoke() as Number).toFloat()
            recyclerView3.addItemDecoration(HalfSpaceItemDecoration(alpha))
        }
        val recyclerView4 = recyclerView
        if (recyclerView4 != null) {
            // The new manager is wired in a fixed order: it gets the RecyclerView reference, a
            // start position of max(0, -1) = 0 and installation as the layout manager. Only then
            // are the snap helper and scroll listener attached and the layout and selection
            // listeners set.
            val recommendEffectLayoutManager2 = RecommendEffectLayoutManager()
            recommendEffectLayoutManager2.layoutCallback = AwS557S0100000_30(this, 1154)
            val recyclerView5 = recyclerView
            // Throws IllegalArgumentException with this message if recyclerView is null, though
            // the enclosing check has already excluded that case.
            requireNotNull(recyclerView5) { "The attach RecycleView must not null!!" }
            recommendEffectLayoutManager2.recyclerView = recyclerView5
            recommendEffectLayoutManager2.currentPosition = Math.max(0, -1)
            recyclerView5.layoutManager = recommendEffectLayoutManager2
            recommendEffectLayoutManager2.snapHelper.attachToRecyclerView(recyclerView5)
            recyclerView5.addOnScrollListener(recommendEffectLayoutManager2.scrollListener)
            recommendEffectLayoutManager2.layoutListener = EffectLayoutListener(this)
            recommendEffectLayoutManager2.selectedListener = EffectSelectedListener(this)
            recyclerView4.layoutManager = recommendEffectLayoutManager2
        }
        val recyclerView6 = recyclerView
        recyclerView6?.setOnTouchListener(ATListenerS450S0100000_32(this, 9))
        // The panel starts with nothing selected until a scroll settles on an item.
        setSelectionState(this, false)
    }
}
