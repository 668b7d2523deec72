/*
 * Turns noticeboard template data into draft writes or remote calls, choosing the mapping by the
 * kind fixed at construction. The type of payload depends on the kind: ShowDialogParams for kind
 * 0, CloudDraftRecord for kind 1 and ConvertNoticeboardMaterialInfo for kind 2. Kind 0 writes
 * copies of a draft item into the DraftCacheManager repository. They become either preview copies
 * or the node's new saved copies, depending on the dialog's preview type. Kind 1 builds update
 * params from stored object keys, sends them through INoticeboardApi and maps the reply with
 * TemplateStatusMapper. Kind 2 hands the downloaded record to
 * CloudDraftItemManager.buildLabelsTask.
 */
package Y

import app.ui.CloudDraftRecord
import app.ui.DisplayUtils3
import app.ui.DraftCacheManager
import app.ui.DraftItem2
import app.ui.DraftTosRecord
import app.ui.ErrorAction3
import app.EventReporter17
import app.Function3
import app.ui.Logger26
import app.ui.NoticeboardAction
import app.ui.NoticeboardController
import app.ui.NoticeboardLogger
import app.ui.PreviewType
import app.ui.ServiceLocator12
import app.ui.ShowDialogParams
import app.ui.TemplateObservablesKt
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateParams
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo
import webcast.data.multi_guest_play.NoticeboardMaterialInfo

public class NoticeboardTemplateMapper2(
    private val templateId: Long,
    private val mediaNodeId: String,
    private val label: String,
    private val payload: Any?,
    private val kind: Int,
) : Function3 {
    /**
     * The cast on o must match the kind, and any kind other than 0 to 2 yields null.
     */
    public override fun apply(o: Any): Any? = when (kind) {
        0 -> applyPreviewOrCreate(o as DraftItem2)
        1 -> buildUpdateTemplate(o as DraftTosRecord)
        2 -> buildLabelsFromDownload(o as CloudDraftRecord)
        else -> null
    }

    /**
     * Returns the type-1 preview copy when the preview branch is taken, and otherwise the type-3
     * saved copy.
     */
    private fun applyPreviewOrCreate(draftItem: DraftItem2): Any? {
        val showParams = payload as ShowDialogParams
        val previewType = showParams.previewType

        // Only these four preview types take the preview branch; every other preview type falls
        // through to the save path below.
        if (previewType == PreviewType.PREVIEW_SETTING
            || previewType == PreviewType.PREVIEW_BOARD_ICON
            || previewType == PreviewType.PREVIEW_PLAYBOOK
            || previewType == PreviewType.PREVIEW_TOOLBAR_PLAYBOOK
        ) {
            val draftRepository = DraftCacheManager.draftRepository
            val previewDraft = draftRepository.getDraftManager().getPreviewDraft()
            // The repository's current preview draft must belong to mediaNodeId. A missing preview
            // draft also throws, because its null nodeUuid never equals the non-null mediaNodeId.
            if (mediaNodeId != (previewDraft?.nodeUuid)) {
                throw RuntimeException("Fail to update preview")
            }
            // A type-1 copy is required here, while the type-2 copy below is optional and skipped
            // when null.
            val previewItem = draftItem.copyWithType(1)
                ?: throw IllegalArgumentException("Data item is null")
            previewItem.draftVersion = 1
            previewItem.noticeboardTemplateId = templateId
            previewItem.draftTag = label
            // Preview copies are flagged for refresh, whereas the save path below sets the same
            // flag to false.
            previewItem.isNeedsRefresh = true
            draftRepository.draftManager.saveDraft(previewItem)
            // persistAll follows each saveDraft, so the type-1 copy is persisted before the type-2
            // copy is built.
            draftRepository.getDraftManager().persistAll()
            val secondaryItem = draftItem.copyWithType(2)
            if (secondaryItem != null) {
                secondaryItem.draftVersion = 1
                secondaryItem.noticeboardTemplateId = templateId
                secondaryItem.draftTag = label
                secondaryItem.isNeedsRefresh = true
                draftRepository.draftManager.saveDraft(secondaryItem)
                draftRepository.getDraftManager().persistAll()
            }
            Logger26.info("TemplateManager_noticeboard", "useTemplate save file success")
            return previewItem
        }

        // Outside preview: replace the node's saved drafts
        if (NoticeboardController.currentPushMediaNodeId == null) {
            // The CLICK_SAVE and SAVE_FILE events are logged only while no push media node id is
            // set, and both log "0" with an empty string.
            NoticeboardLogger.logCallResult(
                NoticeboardAction.CREATE,
                ErrorAction3.CLICK_SAVE,
                "0",
                "",
            )
        }
        val draftRepository = DraftCacheManager.draftRepository
        // Every existing type-3 draft for the item's own nodeUuid, not mediaNodeId, is removed
        // first. As a result the node ends with only the type-3 copy saved below.
        val allList = draftRepository.getDraftManager().listItems(3, draftItem.nodeUuid) as ArrayList<DraftItem2>
        for (item in allList) {
            draftRepository.getDraftManager().removeDraft(item.id)
        }
        val savedItem = draftItem.copyWithType(3)
            ?: throw IllegalArgumentException("Data item is null")
        savedItem.draftVersion = 1
        savedItem.noticeboardTemplateId = templateId
        savedItem.draftTag = label
        savedItem.isNeedsRefresh = false
        draftRepository.getDraftManager().saveDraft(savedItem)
        draftRepository.getDraftManager().persistAll()
        val secondaryItem = draftItem.copyWithType(2)
        if (secondaryItem != null) {
            secondaryItem.draftVersion = 1
            secondaryItem.noticeboardTemplateId = templateId
            secondaryItem.draftTag = label
            secondaryItem.isNeedsRefresh = false
            draftRepository.getDraftManager().saveDraft(secondaryItem)
            draftRepository.getDraftManager().persistAll()
        }
        if (NoticeboardController.currentPushMediaNodeId == null) {
            NoticeboardLogger.logCallResult(
                NoticeboardAction.CREATE,
                ErrorAction3.SAVE_FILE,
                "0",
                "",
            )
        }
        Logger26.info("TemplateManager_noticeboard", "useTemplate save file success")
        return savedItem
    }

    private fun buildUpdateTemplate(tosRecord: DraftTosRecord): Any {
        val onTemplateDownload1 = payload as CloudDraftRecord

        // Sum of text lengths for all labels
        var totalTextLength = 0L
        for (label in onTemplateDownload1.labelInfo.labels) {
            totalTextLength += label.text.length
        }

        val templateId = this.templateId
        // The update type is 2 when EventReporter17 reports the template as the user's own, and 3
        // otherwise.
        val updateType = if (EventReporter17.isOwnTemplate(templateId)) 2 else 3

        ServiceLocator12.getInstance()
        val noticeboardApi = ServiceLocator12.getService(INoticeboardApi::class.java)
        val updateParams = NoticeboardTemplateUpdateParams()
        updateParams.mediaNodeId = mediaNodeId
        val materialInfo = NoticeboardMaterialInfo()
        materialInfo.backgroundImageUri = tosRecord.backgroundTosKey
        materialInfo.coverImageUri = tosRecord.coverTosKey
        materialInfo.configJsonUri = tosRecord.configTosKey
        val displayedLabel = label
        // An empty label falls back to a localized string resource as the title.
        materialInfo.title = if (displayedLabel.length == 0) {
            DisplayUtils3.getStringResource(R.string.w8q)
        } else {
            displayedLabel
        }
        materialInfo.textCharCount = totalTextLength
        materialInfo.textBoxCount = onTemplateDownload1.labelInfo.labels.size
        materialInfo.thumbCoverImageUri = tosRecord.thumbTosKey
        updateParams.noticeboardMaterialInfo = materialInfo
        updateParams.noticeboardTemplateId = templateId
        updateParams.updateType = updateType
        updateParams.privateStatus = EventReporter17.getUserType()

        // The update call passes through loadTemplates with a log tag and call name, then through
        // unwrap. The result is mapped by a kind-0 TemplateStatusMapper for the same node and
        // template.
        return TemplateObservablesKt.unwrap(
            TemplateObservablesKt.loadTemplates(
                noticeboardApi.updateTemplate(updateParams),
                "TemplateManager_noticeboard",
                "updateTemplate",
            )
        ).map(TemplateStatusMapper(mediaNodeId, templateId, 0))
    }

    private fun buildLabelsFromDownload(draftRecord: CloudDraftRecord): Any {
        Logger26.info("CloudDraftItemManager_Noticeboard", "download success")
        val handler: BPEAHandler = CloudDraftItemManager.handler
        // The title from the payload is passed to the task alongside this mapper's own label.
        val title = (payload as ConvertNoticeboardMaterialInfo).title
        return CloudDraftItemManager.buildLabelsTask(
            draftRecord,
            templateId,
            mediaNodeId,
            title,
            label,
        )
    }
}
