/*
 * Hosts a text-sticker editing panel as a fragment driven by a state flow. onCreateView builds the
 * StickerContext panel view, full-size and initially hidden, and keeps it in panelView.
 * onActivityCreated then configures that view with the current sticker model, padding taken from
 * the two side frames, and a dependency container from the logic container. It also maps the
 * resolved edit panel's visibility into the editMode state. onCreateView must run first, since
 * every later call goes through panelView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class ImageModeTextEditPanelScene(
    private val leftView: FrameLayout,
    private val rightView: FrameLayout,
    private val panelParams: TextStickerApi
) : BaseFragment<ImageModeTextEditPanelStates, IntCallbackHolder>() {

    private var panelView: StickerContext? = null
    private var diContainer: DiContainer? = null
    private var stickerApi: EditPanelApi? = null
    private var videoPublishEditModel: VideoPublishEditModel? = null

    private val apiLazy = lazy { panelView?.api }

    val panelApi: TextTabList?
        get() = panelView?.api

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        panelView?.setTextStickerAndLifecycle(stateFlow().value.textStickerModel, panelParams, this)
        // Right padding is the gap between the two frames' right edges: with leftView.left 16,
        // leftView.right 100 and rightView.right 400, the padding is 16 and 300.
        panelView?.setTextStickerPadding(leftView.left, rightView.right - leftView.right)
        EventSourceRegistry.registerObserver(this) { }
        configureSceneData(afterConfigured = { })
        attachToScene("ImageModeTextEditPanelScene") { }
        // The cast throws if the logic container has another type, and requireNotNull throws if
        // its container is null.
        val container = requireNotNull((findLogicContainer() as FeatureAlsLogicContainer).LLJILLL)
        diContainer = container
        stickerApi = container.resolve(null, EditPanelApi::class.java)
        videoPublishEditModel = container.resolve(null, VideoPublishEditModel::class.java)
        stateFlow().collectState(
            ImageModeTextEditPanelStates::textStickerModel,
            Lifecycle.State.STARTED
        ) { }
        panelView?.setVisibilityChangeListener {
        }
        stateFlow().collectState(
            ImageModeTextEditPanelStates::visibilityState,
            Lifecycle.State.STARTED
        ) { }
        // A null value counts as hidden, because only true selects IN_EDITOR.
        stickerApi?.observeVisibleState()?.observe(this) { isShow ->
            if (isShow == true) {
                stateFlow().dispatch { copy(editMode = EditMode.IN_EDITOR) }
            } else {
                stateFlow().dispatch { copy(editMode = EditMode.OUT_EDITOR) }
            }
        }
        stickerApi?.addTextWatcher(EditTextWatcher(this))
        panelView?.setAlsOCContainer(diContainer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // editMode is read once, from the state at view creation.
        return StickerContext(
            requireSceneContext(),
            stateFlow().value.editMode,
            rightView,
            leftView
        ).apply {
            ViewPreparer.prepare(this)
            // -1 is MATCH_PARENT, so the panel fills its parent both ways.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            VisibilityHelper.setVisibility(this, View.GONE)
            panelView = this
        }
    }
}
