/*
 * Handles the response of an official-template create or update. It pulls out the template id and
 * passes it, with the selected index and the first draft's node uuid, to onTemplateCreated. When
 * dialog parameters exist, it also posts the review info and notifies the save listener with the
 * first draft's content. The holders selectedIndex, draftItems and tosRecord are read only inside
 * accept, so they must be filled before the response arrives. It then reloads the draft cache and
 * passes SaveAction.SAVE to the editor view, all between TraceLogger begin and end.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.OfficialReviewInfoAddedEvent
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateCreateResponse
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateUpdateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.mt.protector.impl.collections.ListProtector

// Callback implementation that runs after an official-account template save succeeds.

class OfficialAccountSaveCallback<T>(
    val loadingDialog: LiveDialogHelper,
    val context: Context,
    val onTemplateCreated: (NoticeboardData) -> Unit,
    val selectedIndex: IntHolder,
    val draftItems: ValueBox<List<DraftItem2>>,
    val titleView: NoticeboardEditorView,
    val dialogParams: ShowDialogParams?,
    val tosRecord: ValueBox<CloudDraftRecord>,
) : Consumer2<T> {
    override fun accept(t: T) {
        TraceLogger.begin("NoticeboardEditorOfficial@51cd.onOfficialAccountSave\$1\$9")
        // The nullable cast lets a null response through; it then ends up with id 0.
        val response = t as BaseResponse<*>?

        loadingDialog.showDialog(context, "", "", true)
        ToastUtils.showToast("create official template successfully !!!")

        // Update and create payloads both carry the template id; any other data type, a missing
        // template or a null response gives 0L, which is still passed on below.
        val nbid = when (val data = response?.data) {
            is NoticeboardOfficialTemplateUpdateResponse.ResponseData -> {
                data.template?.noticeboardTemplateId ?: 0L
            }
            is NoticeboardOfficialTemplateCreateResponse.ResponseData -> {
                data.template?.noticeboardTemplateId ?: 0L
            }
            else -> 0L
        }
        val draftData = NoticeboardData(
            selectedIndex.element,
            nbid,
            ListProtector.get(draftItems.element, 0).nodeUuid,
        )
        this.onTemplateCreated.invoke(draftData)
        val dialogParams = this.dialogParams
        val record = tosRecord.element
        val draftItem = ListProtector.get(draftItems.element, 0)
        val index = selectedIndex.element
        // Without dialog params neither the review event nor the save listener fires; the event
        // also needs a host reference and is dropped when the data channel is null.
        if (dialogParams != null) {
            val reference = dialogParams.hostReference
            if (reference != null) {
                dialogParams.dataChannel?.post(OfficialReviewInfoAddedEvent::class.java, Pair(nbid, reference))
            }
            // Background type is COLOR when the draft uses a colour background, else PHOTO; the
            // final NoticeboardData repeats the index, id and uuid already given to
            // onTemplateCreated.
            dialogParams.saveListener.onTemplateSaved(
                draftItem.contentImagePath,
                draftItem.nodeUuid,
                MultiCanvasUtils.getScene(dialogParams.canvasInfo),
                if (draftItem.useColorBackground) BackgroundType.COLOR else BackgroundType.PHOTO,
                draftItem.backgroundColor,
                record,
                dialogParams.canvasInfo,
                draftItem.buildContent(),
                NoticeboardData(index, nbid, draftItem.nodeUuid),
            )
        }
        // The cache reload and the SAVE action run whether or not dialog params were given.
        DraftCacheManager.getInstance().reload()
        titleView.setPlayerListener(SaveAction.SAVE)
        TraceLogger.end("NoticeboardEditorOfficial@51cd.onOfficialAccountSave\$1\$9")
    }
}
