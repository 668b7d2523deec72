/*
 * Runs a point-of-view text panel. It inflates a layout, finds the panel view in it and ties that
 * view to a state holder through selectors: one selector toggles the panel's visibility, one
 * pushes the text list into it, and one replays a done click with the stored text. The panel's
 * click listener reports back through the showDone action and POVTool. A back-press callback is
 * registered in onShow and removed in onHide. shownPovTexts limits each text's show event to one
 * per fragment instance.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.tiktok.lite.R

class PovPanelFragment: BaseFragment2<PovPanelUiState,PovPanelUISceneActions>() {


    companion object {
        /**
         * Keeps only entries whose text is non-empty and maps each one to a PovItemBean of text
         * and star flag, reading a null star as false; any element that is not a PovItemInfo makes
         * the cast throw. Example: [("a", true), ("", false), ("b", null)] gives [("a", true),
         * ("b", false)].
         */
        fun toPovItemBeans(mDatas: MutableList<*>): List<PovItemBean> {
            val maskPovsFit = mDatas.filter {
                StringUtils13.isNotEmpty((it as PovItemInfo).text)
            } as MutableList<PovItemInfo>

            val shootPovs = maskPovsFit.map {
                PovItemBean(it.text.orEmpty(), it.isStar ?: false)
            }
            return shootPovs
        }
    }

    var povRootView: ViewGroup? = null
    var povPanelView: PovPanelView? = null
    /**
     * Texts already logged by reportPovTextShow; nothing here clears the set, so each distinct
     * text is logged at most once.
     */
    val shownPovTexts = mutableSetOf<String>()
    /**
     * A single instance, so the callback registered in onShow is the same one unregistered in
     * onHide.
     */
    val panelCallback: PanelCallback = PanelCallback()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        povRootView = ViewUtils5.inflate(inflater, R.layout.etc, container, false) as ViewGroup
        return povRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        povPanelView = requireViewById(R.id.qyd) as PovPanelView
        // Visibility follows the showDone flag only while the lifecycle is at least STARTED.
        observeSelector(stateHolder(), ShowDoneSelector, Lifecycle.State.STARTED) {
            povPanelView?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each new list is copied into a fresh ArrayList before the panel gets it, and the stored
        // POV is resumed only after the data is set.
        bindState(stateHolder(), PovTextListSelector) { it ->
            this.povPanelView?.setData(ArrayList(it))
            POVTool.resumeStoredPov()
        }
        // Every emission replays a done click with both flags false and the current POVTool text,
        // or an empty string when that text is null.
        observeSelector(stateHolder(), PovDoneSelector, Lifecycle.State.STARTED) {
            val povText = POVTool.povText.orEmpty()
            povPanelView?.onDoneClick(
                false,
                false,povText
            )
        }
        povPanelView?.setPovPanelClickListener(object : PovPanelClickListener {
            // The done flag is cleared through both Act.next and the state's own action; the
            // stored POV is suspended only when this is not a realignment.
            override fun onDoneClick(isReAlignment: Boolean) {
                Act.next(PovPanelUISceneActions::showDone,false)

                stateHolder().state.getActions()?.showDone?.invoke(false)
                if (!isReAlignment) {
                    POVTool.suspendStoredPov()
                }
            }

            override fun onRetryClick() {
            }

            // Uses the panel's own list, star flag and text, falling back to a new
            // RecommendPOVPresenter when the panel or its list is null. A starred text is recorded
            // along with every list text; otherwise a single unstarred item is recorded.
            override fun getSaveTextList(): ArrayList<PovItemInfo> {
                val recommendPOVPresenter = RecommendPOVPresenter()
                val povTexts = ArrayList<PovItemInfo>()
                var povText = ""
                val povList = povPanelView?.getPovList()
                var isStar = false
                if (povList != null) {
                    povTexts.addAll(povList)
                    isStar = povPanelView?.isStar() ?: false
                    povText = povPanelView?.povText ?: ""
                } else {
                    val datas = recommendPOVPresenter.getData()
                    povTexts.addAll(datas)
                    isStar = recommendPOVPresenter.isPovStar()
                    povText = recommendPOVPresenter.nowPovText
                }
                if (isStar) {
                    val povTextList = povTexts.map {
                        it.text.orEmpty()
                    }
                    POVTool.setAddPov(povText, povTextList)
                } else {
                    POVTool.setAddPov(PovItemInfo(povText, isStar))
                }
                return povTexts
            }

            override fun getPovText(): String {
                return POVTool.povText.orEmpty()
            }
        })
    }

    inner class PanelCallback: BackPressHandler18(
        this@PovPanelFragment
        ) {

        /**
         * Clears the done flag, logs a save with is_pov_chosen 0, then suspends the stored POV.
         */
        override fun handleBackPress() {
            Act.next(PovPanelUISceneActions::showDone,false)
            reportPovSave(false)
            POVTool.suspendStoredPov()
        }
    }

    fun reportPovTextShow(povText: String) {
        // The text is marked as shown before the params are checked, so a text with no params is
        // still treated as shown and never logged again.
        if (!shownPovTexts.contains(povText)) {
            ToolsLog.info(
                TextPovType.POV, "mob pov text:$povText"
            )
            shownPovTexts.add(povText)
            val shortVideoCommonParams =
                stateHolder().selectLive(ShootParamsSelector).getValue() as ShortVideoCommonParams?
            if (shortVideoCommonParams != null) {
                val eventParams = EventParamsBuilder()
                eventParams.appendParam("enter_from", "video_edit_page")
                eventParams.appendParam("shoot_way", shortVideoCommonParams.shootWay)
                eventParams.appendParam("creation_id", shortVideoCommonParams.creationId)
                eventParams.appendParam("content_source", shortVideoCommonParams.contentSource)
                eventParams.appendParam("content_type", shortVideoCommonParams.contentType)
                eventParams.appendParam("pov_text", "POV: $povText")
                EventLogger.logEvent("pov_panel_text_show", eventParams.map)
            }
        }
    }

    fun reportPovSave(ignore: Boolean) {
        val shortVideoCommonParams =
            stateHolder().selectLive(SaveParamsSelector).getValue() as ShortVideoCommonParams?
        if (shortVideoCommonParams != null) {
            val eventParams = EventParamsBuilder()
            eventParams.appendParam("enter_from", "video_edit_page")
            eventParams.appendParam("shoot_way", shortVideoCommonParams.shootWay)
            eventParams.appendParam("creation_id", shortVideoCommonParams.creationId)
            eventParams.appendParam("content_source", shortVideoCommonParams.contentSource)
            eventParams.appendParam("content_type", shortVideoCommonParams.contentType)
            // Writes 1 when ignore is true and 0 otherwise.
            eventParams.appendIntParam(if (ignore) 1 else 0, "is_pov_chosen")
            EventLogger.logEvent("pov_panel_save", eventParams.map)
        }
    }

    override fun onShow() {
        navigationHelper().registerBackPress(this, panelCallback)
    }

    override fun onHide() {
        // Loading tips are reset only if they are currently visible; the back-press callback is
        // removed in every case.
        val panel = povPanelView
        if (panel != null) {
            val tipsView = panel.loadingTipsView
            if (tipsView != null && tipsView.visibility == View.VISIBLE) {
                panel.resetLoadingTips()
            }
        }
        navigationHelper().unregisterBackPress(panelCallback)
    }
}
