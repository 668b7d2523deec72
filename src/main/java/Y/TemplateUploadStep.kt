/*
 * Runs one of eight steps in the chain that builds noticeboard templates, picking the step by kind
 * and passing along the value emitted upstream. Each step reads first and second as its own types,
 * such as lists, an editor, an IntHolder, a LiveDialogHelper with a Context, or a presenter with a
 * draft item. Steps pass work on by returning ApiCall2 sources, and onTosUploadFinished builds a
 * fresh kind-0 step so that the image upload runs next. Two steps submit an official-template
 * creation request with identical code. The last step settles template saving and reports the
 * result to the presenter.
 */
package Y

import X.ApiCall2
import X.ArrayItemsToListMapper
import X.CloudDraftRecord
import X.CollectionUtils2
import X.DefaultAuthSubscriber
import X.DraftItem
import X.EditSaveType
import X.Function3
import X.IndexedDelayedMapper
import X.IntHolder
import X.IoScheduler2
import X.ListUtils17
import X.LiveDialogHelper
import X.LivePreferences
import X.Logger26
import X.NoticeBoardPresenter
import X.NoticeboardAction
import X.NoticeboardLogger
import X.NoticeboardRequestUtils
import X.NoticeboardSession
import X.NoticeboardTemplateHelper
import X.Observable4
import X.PairZipper2
import X.PreviewType
import X.RoomSetting
import X.RoomSettingB
import X.SaveSource
import X.SchedulerHelper
import X.ServiceLocator12
import X.StickerEditor
import X.TaskDispatcher
import X.TranslatedTextsUpdater
import X.ValueBox
import X.ValueTriple
import X.ViewUtils5

import android.content.Context

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multilive.model.IdGenResponse
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateCreateParams
import com.bytedance.android.live.liveinteract.multilive.model.StarlingTranslateParams
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.AwS26S0300100_26
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS615S0100000_19

/**
 * Parameter order is reversed from the properties: the first argument becomes second and the
 * second argument becomes first.
 */
class TemplateUploadStep(
  secondValue: Any?,
  firstValue: Any?,
  val kind: Int
) : Function3<Any?, Any?> {

  /**
   * Both are untyped and mutable; a step whose kind does not match the stored types fails with a
   * ClassCastException on its first cast.
   */
  var first: Any? = firstValue
  var second: Any? = secondValue

  // kind 0 stores the list first and the editor second; other kinds store the editor first
  constructor(editor: StickerEditor, textList: List<*>, kind: Int) : this(
    if (kind != 0) textList else editor,
    if (kind != 0) editor else textList,
    kind,
  )

  /**
   * An unknown kind returns null.
   */
  override fun apply(value: Any?): Any? {
    return when (this.kind) {
      0 -> uploadImagesToTos(this, value)
      1 -> onTosUploadFinished(this, value)
      2 -> createTemplateFromTos(this, value)
      3 -> fetchTranslatedTexts(this, value)
      4 -> translateDraftItem(this, value)
      5 -> convertToCloudDraftRecords(this, value)
      6 -> createTemplateFromDrafts(this, value)
      7 -> onDraftSaved(this, value)
      else -> null
    }
  }

  companion object {
    @JvmStatic
    fun uploadImagesToTos(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      // The result zips the original list with the list of collected upload results, using
      // PairZipper2 to combine the two.
      val source = ApiCall2.just(step.first as List<*>)
      // The interval is read from the config setting each time this step runs and is passed to
      // IndexedDelayedMapper together with the list and the uploader.
      val tosMillSecondInternal = MultiGuestBoardTemplateOfficialConfigSetting.value.tosMillSecondInternal
      val textList = step.first as List<*>
      val uploader = AwS615S0100000_19(step.second as StickerEditor, 8)
      return ApiCall2.zip(
        source,
        Observable4.fromIterable(ListUtils17.withIndex(textList))
          .flatMap(IndexedDelayedMapper(tosMillSecondInternal, textList, uploader))
          .toList(),
        PairZipper2()
      )
    }

    @JvmStatic
    fun onTosUploadFinished(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      // Element 0 of the uploaded list is stored in the ValueBox held in first.
      val uploadedList = value as List<*>
      (step.first as ValueBox<Any?>).element = ListProtector.get(uploadedList, 0)

      Logger26.info("starling_template", buildString {
        append("step 4: upload to Tos finished, currentThread: ")
        append(ViewUtils5.currentThreadName())
      })

      // The new kind-0 step gets the uploaded list as first and the editor as second, which is the
      // layout uploadImagesToTos reads; subscribeOn puts the source on the IO scheduler.
      return ApiCall2.create(DefaultAuthSubscriber.INSTANCE)
        .subscribeOn(IoScheduler2.io())
        .flatMap(TemplateUploadStep(step.second as StickerEditor, uploadedList, 0))
    }

    @JvmStatic
    fun createTemplateFromTos(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      // value is the id-generation response; its data id becomes the new template's id.
      val response = value as BaseResponse<*>
      val iNoticeboardApi = ServiceLocator12.getService(INoticeboardApi::class.java)
      val subOfficialMaterialInfoList = step.first as List<*>
      val officialMaterialType = step.second as IntHolder
      val params = NoticeboardOfficialTemplateCreateParams().apply {
        this.subOfficialMaterialInfoList = subOfficialMaterialInfoList
        this.officialMaterialType = officialMaterialType.element
        // Templates created here are always given private status 1 and the material type taken
        // from the IntHolder.
        this.privateStatus = 1
        val global = DataChannelGlobal.INSTANCE
        // The room comes from RoomSetting, falling back to RoomSettingB; with neither present, the
        // room id is 0L.
        this.roomId = (global.get(RoomSetting::class.java) as Room? ?: global.get(RoomSettingB::class.java) as Room?)?.id ?: 0L
        this.noticeboardTemplateId = (response.data as IdGenResponse.ResponseData).id
      }
      val createOfficialTemplate = iNoticeboardApi.createOfficialTemplate(params)
      // The request is wrapped for logging under the starling_template tag, then its response is
      // mapped.
      return NoticeboardRequestUtils.mapResponse(NoticeboardRequestUtils.logRequest(createOfficialTemplate,
        "starling_template", "createOfficialTemplate"))
    }

    @JvmStatic
    fun fetchTranslatedTexts(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      (step.first as StickerEditor).host.sendEvent("step 1/5", "get translated texts...", false)
      // With no keys to translate, the network call is skipped and a pair of (value, null) is
      // emitted instead.
      return if ((step.second as List<*>).isEmpty()) {
        ApiCall2.just(Pair(value, null))
      } else {
        val source = ApiCall2.just(value)
        val api = ServiceLocator12.getService(IMultiGuestPlayApi::class.java)
        val request = StarlingTranslateParams().apply {
          useReqLocale = false
          // The key list is cast unchecked to MutableList<String>.
          starlingKeyList = step.second as MutableList<String>?
        }

        // The upstream value is combined with the translation response.
        SchedulerHelper.combine(source, api.starlingTranslate(request))
      }
    }

    @JvmStatic
    fun translateDraftItem(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      val indexedItem = value as IndexedValue<*>
      val item = indexedItem.value as DraftItem?
      val index = indexedItem.index
      (step.first as StickerEditor).host.sendEvent(
        "step 2/5",
        buildString {
          append("translating draftItem... ")
          append(index)
          append('/')
          append((step.second as List<*>).size)
        },
        false,
      )
      // Item 0 passes through unchanged; for index i, the texts of item i-1 and item i are handed
      // to TranslatedTextsUpdater, e.g. index 2 uses items 1 and 2. The progress text reads, for
      // example, "translating draftItem... 2/5" for a list of five.
      return if (index == 0) {
        ApiCall2.just(item)
      } else {
        Logger26.info("starling_template", buildString {
          append("step 2.4: updateTranslatedTextsAndCapture, textList: ")
          append((ListProtector.get(step.second as List<*>, index) as DraftItem).textList)
        })
        val host = (step.first as StickerEditor).host
        val previousTexts = (ListProtector.get(step.second as List<*>, index - 1) as DraftItem).textList
        val currentTexts = (ListProtector.get(step.second as List<*>, index) as DraftItem).textList
        ApiCall2.create(TranslatedTextsUpdater(host, previousTexts, currentTexts, item))
      }
    }

    @JvmStatic
    fun convertToCloudDraftRecords(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      val draftItems = value as List<*>
      (step.first as LiveDialogHelper).showDialog(
        step.second as Context,
        "step 3/5",
        "update draftItem to cloudDraftRecordList...",
        false
      )
      // The list capacity is the input size when known, otherwise 10.
      val arrayList = ArrayList<Any?>(CollectionUtils2.collectionSizeOrDefault(draftItems, 10))
      val it: Iterator<*> = draftItems.iterator()
      while (it.hasNext()) {
        val item = it.next() as DraftItem
        // Each item's draft files are prepared in input order; zipIterable then emits the results
        // combined into a single list.
        arrayList.add(CloudDraftItemManager.prepareDraftFiles(item))
      }

      Logger26.info("starling_template", buildString {
        append("step 3: finished, currentThread: ")
        append(ViewUtils5.currentThreadName())
      })

      return ApiCall2.zipIterable(arrayList, ArrayItemsToListMapper.INSTANCE)
    }

    @JvmStatic
    fun createTemplateFromDrafts(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      // Same request as createTemplateFromTos: the id-generation response supplies the template id
      // and first and second supply the materials and type.
      val response = value as BaseResponse<*>
      val iNoticeboardApi = ServiceLocator12.getService(INoticeboardApi::class.java)
      val subOfficialMaterialInfoList = step.first as List<*>
      val officialMaterialType = step.second as IntHolder
      val params = NoticeboardOfficialTemplateCreateParams().apply {
        this.subOfficialMaterialInfoList = subOfficialMaterialInfoList
        this.officialMaterialType = officialMaterialType.element
        this.privateStatus = 1
        val global = DataChannelGlobal.INSTANCE
        this.roomId = (global.get(RoomSetting::class.java) as Room? ?: global.get(RoomSettingB::class.java) as Room?)?.id ?: 0L
        this.noticeboardTemplateId = (response.data as IdGenResponse.ResponseData).id
      }
      val createOfficialTemplate = iNoticeboardApi.createOfficialTemplate(params)
      return NoticeboardRequestUtils.mapResponse(NoticeboardRequestUtils.logRequest(createOfficialTemplate,
        "starling_template", "createOfficialTemplate"))
    }

    @JvmStatic
    fun onDraftSaved(
      step: TemplateUploadStep,
      value: Any?
    ): Any? {
      // value is a triple of the cloud record, the saved item and the save duration, in that
      // order.
      val nullableTriple = value as ValueTriple<*, *, *>
      val record = nullableTriple.first as CloudDraftRecord?
      val savedItem = nullableTriple.second as DraftItem?
      val durationMs = (nullableTriple.third as Number).toLong()

      val entryType = (step.first as NoticeBoardPresenter).entryParams?.type
      // The create result is logged only when the entry type is none of these four preview types
      // and the session has no current draft.
      if (entryType != PreviewType.PREVIEW_SETTING &&
        entryType != PreviewType.PREVIEW_BOARD_ICON &&
        entryType != PreviewType.PREVIEW_PLAYBOOK &&
        entryType != PreviewType.PREVIEW_TOOLBAR_PLAYBOOK
      ) {
        if (NoticeboardSession.currentDraft == null) {
          NoticeboardLogger.logResult(NoticeboardAction.CREATE, EditSaveType.SAVE_FILE, "0", "")
        }
      }

      val originalTemplateId = (step.second as DraftItem).noticeboardTemplateId
      // A template counts as existing only when its id is non-null and non-zero.
      val isExistTemplate = originalTemplateId != null && originalTemplateId != 0L
      val presenter = step.first as NoticeBoardPresenter

      // The labeled run lets the template logic exit early while still reaching onSaveReady below.
      run saveTemplate@{
        if (!presenter.shouldShowTemplate(step.second as DraftItem)) {
          return@saveTemplate
        }
        // savedItem is assumed non-null once the template is to be shown; null throws here.
        val templateId = savedItem!!.noticeboardTemplateId
        // a long-term template is updated in place instead of creating a new one
        if (templateId != null && NoticeboardTemplateHelper.isLongTermTemplate(templateId)) {
          // Without a cloud record nothing is uploaded, but the block still exits, so a long-term
          // template never reaches the creation path.
          if (record != null) {
            NoticeboardTemplateHelper.uploadToCloudAndUpdateTemplate(
              savedItem.draftId,
              savedItem.title,
              record,
              templateId,
              SaveSource.DIALOG_SAVE,
              savedItem.coverPath,
              presenter.entryParams?.type,
              null
            )
          }
          return@saveTemplate
        }
        if (record != null) {
          // createTemplate captures the item, duration, record and presenter so that it can run
          // either now or from the dialog.
          val createTemplate = AwS26S0300100_26(savedItem, durationMs, record, presenter, 1)
          val showSaveDialog = LivePreferences.SHOW_TEMPLATE_SAVE_DIALOG
          // The dialog path is taken only when the preference is true and the save mode is not 2;
          // every other case creates the template directly.
          if (showSaveDialog.get() == true) {
            if (NoticeboardTemplateHelper.getSaveMode() != 2) {
              // the dialog is only shown once; creation continues from its callback
              showSaveDialog.set(false)
              val context = presenter.view.getViewContext()
              val onConfirm = AwS553S0100000_26(createTemplate, 974)
              TaskDispatcher.post(AwS420S0200000_26(context, onConfirm, 1))
            } else {
              createTemplate.invoke()
            }
          } else {
            createTemplate.invoke()
          }
        }
      }

      val resultType = presenter.entryParams?.type
      // Non-playbook entry types pass a null record, while playbook types pass the record; in both
      // branches a duration of 0 or less becomes null, e.g. 0 gives null and 1500 stays 1500.
      if (resultType != PreviewType.PLAYBOOK &&
        resultType != PreviewType.PREVIEW_PLAYBOOK &&
        resultType != PreviewType.PLAYBOOK_EDIT
      ) {
        presenter.onSaveReady(null, savedItem, isExistTemplate, if (durationMs <= 0L) null else durationMs)
      } else {
        presenter.onSaveReady(record, savedItem, isExistTemplate, if (durationMs > 0L) durationMs else null)
      }
      // Unit is returned because this step only produces side effects.
      return Unit
    }
  }
}
