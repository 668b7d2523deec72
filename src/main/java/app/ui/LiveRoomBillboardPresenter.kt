/*
 * Renders billboards inside a live preview card and serves as the list view's callback. show
 * parses the preview string, logs each billboard, replaces the container's content with a new
 * BillboardListView, and displays the list through a show callback that points back to this
 * presenter. reportPreview logs one module-show event with ids and types joined by ';'. Dismiss
 * and update are no-ops, and destroy drops the stored room and view.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.audience.us.business.billboard.feed.OecLivePreviewRoomData
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

/**
 * @Description: 在直播预览中渲染BillBoard视图
 */
class LiveRoomBillboardPresenter : LivePreviewRenderer, BillboardViewCallback {
    /**
     * Set only by show and cleared by destroy. roomStruct is read later by reportPreview.
     */
    private var billboardView: BillboardListView? = null
    private var roomStruct: LiveRoomStruct? = null

    companion object {
        /**
         * Fires one event per billboard with container id "feed". When roomStruct is null,
         * toString on the null owner id gives the text "null" for anchorId.
         */
        @JvmStatic
        fun reportBillboardGet(
            journeyTraceId: String,
            billboardItem: ECBillboard,
            roomStruct: LiveRoomStruct?,
            event: String
        ) {
            EffectReporter.reportStep(
                event,
                journeyTraceId,
                containerId = "feed",
                billboardRoomId = roomStruct?.idStr,
                anchorId = roomStruct?.ownerUserId.toString(),
                billboardId = billboardItem.billboardId.toString(),
                billboardType = billboardItem.billboardType ?: -1,
            )
        }
    }

    override fun show(
        context: Context,
        container: FrameLayout,
        previewData: String,
        room: LiveRoomStruct?
    ) {
        // The container is made visible before parsing, so it stays shown even when the early
        // return below is taken.
        container.showView()
        val data: OecLivePreviewRoomData? = OecLivePreviewRoomParser.parse(previewData)
        // Returns without logging or adding views when parsing gives null or the data has no
        // billboard list.
        val billboardList = data?.billboard ?: return
        billboardList.forEach {
            reportBillboardGet(journeyTraceId = "", billboardItem = it, roomStruct = room, event = "billboard_get")
        }
        // Stored only after a successful parse, so a failed show keeps the previous room for
        // reportPreview.
        this.roomStruct = room
        billboardView = BillboardListView(context, 2, this)
        // -1 is MATCH_PARENT, so the list view spans the container width and wraps its height.
        billboardView?.layoutParams = ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clears earlier views so that only the new list view remains in the container.
        container.removeAllViews()
        container.addView(billboardView)
        billboardView?.display(
            billboardList,
            BillboardShowCallback(billboardList, this, room),
            null,
        )
    }

    override fun reportPreview(billboardList: List<ECBillboard>, reportData: Map<String, Any>?) {
        // For example, ids ["a", null] with types [3, null] log "a;" and "3;-1". The room id falls
        // back to "" when no room is stored.
        BillboardEventLogger.reportModuleShow(
            roomStruct?.ownerUserId.toString(),
            roomStruct?.idStr.orEmpty(),
            billboardList.joinToString(";") { it.billboardId ?: "" },
            billboardList.joinToString(";") { it.billboardType?.toString() ?: "-1" },
            "preview_live"
        )
    }

    override fun onBillboardsDismissed(
        billboardList: List<ECBillboard>,
        reportData: Map<String, Any>?
    ) {
    }

    override fun onBillboardsUpdated(
        hasShown: Boolean,
        billboardList: List<Any>,
        reportData: Map<String, Any>?
    ) {
    }

    /**
     * Only drops references; the view stays attached to the container it was added to.
     */
    override fun destroy() {
        roomStruct = null
        billboardView = null
    }
}
