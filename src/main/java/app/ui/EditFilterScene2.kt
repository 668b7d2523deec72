/*
 * Hosts the filter editing panel on top of an activity-scoped EditFilterViewModel and turns that
 * model's state into panel, preview and listener calls. onActivityCreated wires every subscription
 * once. Filter selection drives SceneTransitionHelper, panel show and hide events route through
 * showPanel and dismissPanel, and filter changes reach panelViewModel and the preview. The
 * subscriptions and the view model's dismiss callback live until onDestroyView, which disposes the
 * bag, clears the callback and detaches editorViewModel.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.tiktok.lite.R

class EditFilterScene2(override val diContainer: DiContainer,
                       val listener: EditorConfig2,
                       val panelCallback: EffectApi2,
                       configure: ((IndicatorStyle) -> Unit)?) : Scene(), JediSubscriber,
        DiContainerOwner {

    /**
     * Built while the scene is constructed, so the caller's configure lambda, if given, adjusts it
     * before any lifecycle callback reads it.
     */
    val panelConfig: IndicatorStyle= (::IndicatorStyle)().also {
        configure?.invoke(it)
    }
    val gestureService: GestureInteractCallback by provide(diContainer,
            GestureInteractCallback::class.java, null)

    /**
     * Taken from the host activity's ViewModelProvider, so every scene and fragment in that
     * activity shares this instance and its state outlives this scene.
     */
    val editFilterViewModel: EditFilterViewModel by lazy {
        ViewModelProvider(requireActivity() as FragmentActivity).get(EditFilterViewModel::class.java)
    }

    val topBarPresenter: EditTopBarPresenter by lazyViewModel(
        EditTopBarPresenter::class.java)
    val filterViewModel: EditPreviewApi2 by lazyViewModel(
        EditPreviewApi2::class.java)
    val keyEventListener: KeyEventListener by lazy {
        KeyEventListener(this)
    }
    val editorViewModel: FilterSwipeHandler by lazy {
        FilterSwipeHandler(this)
    }
    val panelViewModel: FilterEditorView by lazy {
        FilterEditorView(this)
    }
    val disposables: DisposableBag = DisposableBag()
    var filterParams: FilterBeanOp? = null
    var skipGestureCheck = false
    var canShowGuide: Boolean = true
    var isVisible: Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the view model close the panel through dismissPanel, and onDestroyView sets this
        // back to null.
        editFilterViewModel.onDismissCallback = {
            dismissPanel(true)
        }


        // Select calls showFilterPanel with true and Idle with false; any other state is ignored.
        editFilterViewModel.filterState.observe(this, Observer {
            when (it) {
                FilterDataState.Select -> {
                    val value = keyEventListener
                    SceneTransitionHelper.showFilterPanel(this, value, true)
                }
                FilterDataState.Idle -> {
                    val value = keyEventListener
                    SceneTransitionHelper.showFilterPanel(this, value, false)
                }
                else -> Unit
            }
        })
        subscribeEvent(editFilterViewModel, EditPanelShowProperty, {
            showPanel()
        })
        subscribeEvent(editFilterViewModel, PhotoEditorHidePanelProperty, {
            dismissPanel(true)
        })
        // A null current filter or a null index both become position 0F, and tipTime 0L is passed
        // for every change.
        selectSubscribeSimple(editFilterViewModel, EditCurFilterProperty, {
            panelViewModel.setFilterValue(it?.index?.toFloat() ?: 0F, tipTime = 0L)
        })
        selectSubscribeSimple(editFilterViewModel, EditCancelStatusProperty, {
            // A null cancel status is reported as "normal".
            listener.onFilterClickInfo(it ?: "normal", false, "")
        })
        // Exactly one preview source is wired. When gesture checking is not skipped and the
        // performance config is enabled, updates come from the panel's stream on the main
        // executor. Otherwise they come from the third element of EditFilterDataBinding, where
        // requireNotNull throws on a null value.
        if (!skipGestureCheck && FeatureConfigHolder.current.performanceConfig.isEnabled()) {
            // Filter data comes from the panel's own stream instead of the view model state
            val disposable = panelViewModel.stateStream()
                .subscribeWith({ filterViewModel.updatePreviewView(it) },
                    Executors2.mainExecutor)
            // Kept in the bag so onDestroyView can dispose the stream subscription.
            disposables.add(disposable)
        } else {
            selectSubscribeSimple(editFilterViewModel, EditFilterDataBinding, {
                filterViewModel.updatePreviewView(requireNotNull(it).third)
            })
        }
        selectSubscribeSimple<EditFilterState, Operator>(
            editFilterViewModel, SwitchFilterProperty, { panelViewModel.switchFilter(it) }
        )
        selectSubscribeSimple(editFilterViewModel, GestureServiceProperty, {
            editFilterViewModel.selectFilter(true, null)
        })
        selectSubscribeSimple(editFilterViewModel, UnRegisterGestureProperty, {
            editFilterViewModel.selectFilter(false, null)
        })

        val gestureInteractOverlay = gestureService.getGestureState()
        // Only an EffectParams gesture overlay gets resized; any other state object is left alone.
        if (gestureInteractOverlay is EffectParams) {
            val textStickerTouchView = gestureInteractOverlay as EffectParams
            var layoutParams = textStickerTouchView.layoutParams
            val hostContext = getHostContext(this)

            // Status bar height plus 50dp, but only when the host has no navigation bar. For
            // example, with a 48px status bar and a density of 2, this is 48 + 100 = 148px.
            val topMargin =
                    hostContext.getStatusBarHeight() + if (!hostContext.hasNavigationBar()) {
                        dpToPx(50f, hostContext).toInt()
                    } else {
                        0
                    }
            // Navigation bar height plus 50dp, converted to whole pixels.
            val bottomMargin = hostContext.getNavigationBarHeight() + dpToPx(50f, hostContext).toInt()
                    .toInt()
            // When the view has no layout params, new ones are created from the two sizes;
            // otherwise the existing params object is changed in place.
            if (layoutParams == null) {
                layoutParams =
                        ViewGroup.LayoutParams(topMargin, bottomMargin)
            } else {
                layoutParams.width = topMargin
                layoutParams.height = bottomMargin
            }
            tagView(textStickerTouchView)
            textStickerTouchView.setLayoutParams(layoutParams)
            // Touch slop padding of 150dp, measured against the scene context rather than the host
            // context.
            textStickerTouchView.setSloppyExtra(dpToPx(
                    150f, requireSceneContext()).toInt())
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the returned view is attached by the Scene
        // framework.
        return inflater.inflate(R.layout.esz, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the bag only if it is not already disposed.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // editorViewModel is lazy, so touching it here creates it if it was never used before.
        editorViewModel.host = null
        editFilterViewModel.onDismissCallback = null
        // onPanelClosed is also called by dismissPanel, so a dismissal followed by destruction
        // reports it again.
        listener.onPanelClosed()
    }

    fun dismissPanel(isDaily: Boolean) {
        panelViewModel.hide()
        // Deselects the filter, passing the bean from filterParams, or null when no params are
        // set.
        editFilterViewModel.selectFilter(false, filterParams?.filterBean)
        SceneTransitionHelper.showFilterPanel(
                this, keyEventListener,
                false
        )
        filterViewModel.setPreviewEnabled(false)
        listener.onPanelClosed()
    }
}
