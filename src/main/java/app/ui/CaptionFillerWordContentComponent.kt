/*
 * Supplies the filler-word panel's header fragment with its state and actions, and reacts to
 * loading changes and teardown. Both dependencies come from the same container. headerStates
 * builds a fresh snapshot from the scene and the caption API each time it is invoked.
 * headerActions wraps the caption API. updateLoadingState pushes a new loading value into the slot
 * state, and destruction re-applies the console bar's toolbar actions.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import ui.slot.UISlotComponent

class CaptionFillerWordContentComponent(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<CaptionSlotApi, CaptionFillerWordHeaderFragment, CaptionFillerWordHeaderStates, CaptionFillerWordHeaderActions>(
    parentScene
),
    DiContainerOwner, CaptionSlotApi {
    val contentApi: CaptionApi by DiDelegates.inject(this.diContainer, CaptionApi::class.java, null)
    val contextData: CaptionFillerWordScene by DiDelegates.inject(this.diContainer, CaptionFillerWordScene::class.java, null)

    /**
     * This is a lambda rather than a stored value, so the loading state and fromEditPanel flag are
     * read from contentApi and the scene's panel config whenever the header asks for them.
     */
    override val headerStates: () -> CaptionFillerWordHeaderStates = {
        CaptionFillerWordHeaderStates(contextData, contentApi.loadingState, contextData.panelConfig.fromEditPanel)
    }

    override val headerActions: () -> CaptionFillerWordHeaderActions = {
        CaptionFillerWordHeaderActions(contentApi)
    }

    override fun updateLoadingState(loadingState: CaptionState) {
        setState { copy(loadingState = loadingState) }
    }

    fun onCreateContentView(context: Context): View =
        ViewUtils5.inflateLayout(
            R.layout.c1i, ViewUtils5.getLayoutInflater(context), null
        )

    fun updateToolbarItems(actionArrangerMode: Int) {
        // Does nothing when the scene has no console bar API bound; otherwise undo, redo and full
        // screen are passed together with the caller's mode.
        contextData.consoleBarApi?.let { api ->
            TrackGenerateHelper.updateActions(
                api,
                arrayOf(
                    ToolbarAction4.UNDO,
                    ToolbarAction4.REDO,
                    ToolbarAction4.FULL_SCREEN
                ),
                actionArrangerMode
            )
        }
    }

    /**
     * Runs after the base teardown and re-applies the same toolbar actions with mode 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateToolbarItems(0)
    }

}
