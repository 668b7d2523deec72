/*
 * Coordinates noticeboard template work through three pieces of shared state: in-memory template
 * lists, a map from template id to media node id, and a registry of caller callbacks. Each request
 * method that takes a callback first stores it under a fresh random UUID key, then passes that key
 * to the chain's consumers; SaveTemplateCallback, for example, looks its callback up in
 * callbackMap. Network and mapping steps run on the IO scheduler, and results switch to the main
 * scheduler before consumers fire. Chains are usually wrapped by withTrace, handed to
 * RequestRunner, and subscribed and started at once.
 */
package app.ui

import Y.CallbackDispatcher6
import Y.CloudDraftTask
import Y.LiveCallbackConsumer2
import Y.NoticeboardTemplateMapper
import Y.NoticeboardTemplateMapper2
import Y.NoticeboardTemplateMapper3
import Y.PodcastTemplateConsumer
import Y.TemplateCallbackConsumer
import app.functions.UseTemplateConsumer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardTemplateParams
import com.bytedance.android.live.liveinteract.multilive.model.IdGenParams
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateDeleteParams
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateFetchListParams
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateParams
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AwS272S0300000_26

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo
import webcast.data.multi_guest_play.NoticeboardTemplate

object NoticeboardTemplateManager {
    /**
     * Local switch that isTemplateEnabled combines with the remote setting; both must be true.
     */
    @JvmField
    var enabled: Boolean = false
    @JvmField
    var tempTemplates: MutableList<NoticeboardTemplate> = ArrayList()
    @JvmField
    var fetchLimit: Long = 100L
    /**
     * Cached template list that the lookup methods below scan linearly, returning on the first id
     * match; updateTemplatePrivateStatus patches it in place.
     */
    @JvmField
    var templates: MutableList<NoticeboardTemplate> = ArrayList()
    /**
     * Maps a template id to the media node id recorded by SaveTemplateCallback after a successful
     * save; getCurrentTemplateId compares it with the preview draft's node id.
     */
    @JvmField
    val mediaNodeIds: HashMap<Long, String> = HashMap()
    /**
     * Pending caller callbacks keyed by per-request random UUIDs, so two requests of the same kind
     * never share an entry; entries are added on the calling thread and removed through posted
     * tasks, hence the concurrent map.
     */
    @JvmField
    val callbackMap: ConcurrentHashMap<String, TemplateCallbackBase2> = ConcurrentHashMap()

    /**
     * On the IO scheduler, CloudDraftTask receives the preview draft's timestamp (null when there
     * is no preview draft) and the media node id; TemplateCallbackConsumer in mode 1 then reports
     * on the main scheduler. A null callback is not registered, but a key is still generated and
     * passed along.
     */
    @JvmStatic
    fun cancelUseTemplate(mediaNodeId: String?, callback: CancelCallback3?) {
        Logger26.info("TemplateManager_noticeboard", "start cancelUseTemplate")
        val key = UUID.randomUUID().toString().also {
            if (callback != null) {
                callbackMap.put(it, callback)
            }
        }
        // The draft is read once here, before the chain starts, so later changes to the preview
        // draft do not reach this request.
        val draft = DraftCacheManager.cache.get().previewDraft

        // Here withTrace wraps the bound chain, whereas deleteTemplate and fetchTemplateList bind
        // the traced chain instead.
        RequestRunner(
            withTrace(
                bindSubscription(ApiCall2.of(0)
                    .observeOn(IoScheduler2.get())
                    .map(CloudDraftTask(draft?.timestamp, mediaNodeId)).observeOn(MainScheduler2.get())
                    .doOnSuccess(TemplateCallbackConsumer(key, 1)), key), "TemplateManager_noticeboard", "cancelUseTemplate")
        ).subscribe().start()
    }

    /**
     * The clear is posted through AppThreadUtils rather than done inline, so a consumer that runs
     * before the posted task still finds its callback.
     */
    @JvmStatic
    fun clearCallbacks() {
        Logger26.warn("TemplateManager_noticeboard", "removeAllCallback, callbackMap: ${callbackMap}")
        AppThreadUtils.post { callbackMap.clear() }
    }

    /**
     * The server response is mapped by NoticeboardTemplateMapper in mode 2 on the IO scheduler,
     * then PodcastTemplateConsumer gets the key and id on the main scheduler. Unlike the other
     * request methods, the callback is non-null here, and this chain attaches no error consumer.
     */
    @JvmStatic
    fun deleteTemplate(noticeboardTemplateId: Long, callback: TaskCallback7) {
        Logger26.info("TemplateManager_noticeboard", "deleteTemplate start templateId=${noticeboardTemplateId}")
        val key = UUID.randomUUID().toString().also { callbackMap.put(it, callback) }
        val noticeboardApi = ServiceLocator12.instance().getService(INoticeboardApi::class.java)
        val params = NoticeboardTemplateDeleteParams()
        params.noticeboardTemplateId = noticeboardTemplateId
        RequestRunner(
            bindSubscription(
                withTrace(
                    noticeboardApi.deleteTemplate(params).loadTemplates("TemplateManager_noticeboard", "deleteTemplate").toApiCall().subscribeOn(IoScheduler2.get()).observeOn(IoScheduler2.get()).map(NoticeboardTemplateMapper(noticeboardTemplateId, 2))
                        .observeOn(MainScheduler2.get())
                        .doOnSuccess(PodcastTemplateConsumer(key, noticeboardTemplateId, 3)),
                    "TemplateManager_noticeboard",
                    "deleteTemplate"
                ),
                key
            )
        ).subscribe().start()
    }

    /**
     * Fetches the list for the given fetchType in the current room; success goes to
     * TemplateListCallback4 with the fetch type and key, and errors go to TemplateCallbackConsumer
     * in mode 2.
     */
    @JvmStatic
    fun fetchTemplateList(fetchType: Int, callback: TemplateCallback3?) {
        Logger26.info("TemplateManager_noticeboard", "fetchTemplateList start fetchType=${fetchType}")
        val key = UUID.randomUUID().toString().also {
            if (callback != null) {
                callbackMap.put(it, callback)
            }
        }
        val noticeboardApi = ServiceLocator12.instance().getService(INoticeboardApi::class.java)
        val params = NoticeboardTemplateFetchListParams()
        params.fetchType = fetchType
        // When no Room is on the global data channel, the request is sent with roomId 0 instead of
        // failing.
        val iRoom = DataChannelGlobal.channel.getData(RoomKey::class.java) as Room?
        params.roomId = iRoom?.id ?: 0L
        RequestRunner(
            bindSubscription(
                withTrace(
                    noticeboardApi.fetchTemplateList(params).loadTemplates("TemplateManager_noticeboard", "fetchTemplateList").toApiCall().subscribeOn(IoScheduler2.get()).observeOn(MainScheduler2.get())
                        .doOnSuccess(TemplateListCallback4(fetchType, key))
                        .onError(TemplateCallbackConsumer(key, 2)),
                    "TemplateManager_noticeboard",
                    "fetchTemplateList"
                ),
                key
            )
        ).subscribe().start()
    }

    /**
     * Returns an unsubscribed chain that asks IMultiGuestPlayApi for a new id and extracts it with
     * IdGenIdExtractor; uploadToCloudAndCreateTemplate uses it only when no template id is
     * supplied.
     */
    @JvmStatic
    fun generateId(): ConversationRequest {
        val multiGuestPlayApi = ServiceLocator12.instance().getService(IMultiGuestPlayApi::class.java)
        val params = IdGenParams()
        return multiGuestPlayApi.idGen(params).subscribeOn(IoScheduler2.get()).loadTemplates("TemplateManager_noticeboard", "idGen").toApiCall().map(IdGenIdExtractor)
    }

    // Returns the preview draft's template id while its node id still matches the one stored for that template.
    @JvmStatic
    fun getCurrentTemplateId(): Long? {
        // Example: a preview draft with template id 42 and nodeUuid "n1" yields 42 only if
        // mediaNodeIds holds "n1" for 42. With no entry for 42 the result is null, unless nodeUuid
        // is also null; then both sides are null and 42 is returned. No preview draft, or no
        // template id, gives null.
        val draft = DraftCacheManager.cache.get().previewDraft
        draft?.noticeboardTemplateId?.let { id ->
            val mediaNodeId = getMediaNodeId(id)
            if (draft.nodeUuid == mediaNodeId) {
                return id
            }
        }
        return null
    }

    /**
     * Plain map read; null until a save has recorded a node id for this template.
     */
    @JvmStatic
    fun getMediaNodeId(templateId: Long): String? {
        return mediaNodeIds.get(templateId)
    }


    /**
     * Builds a horizontal row holding a small dot with a themed oval background and a themed text
     * view set from index. The dot is laid out at 5dp with a 4dp drawable size; -2 is
     * LayoutParams.WRAP_CONTENT, used for the text and the row.
     */
    @JvmStatic
    fun createIndicatorView(index: Int, context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(
                View(context).apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(DisplayUtils3.getThemedColor(R.attr.esh, context))

                        setSize(ViewHider.dp(4), ViewHider.dp(4))
                    }
                }, LinearLayout.LayoutParams(ViewHider.dp(5), ViewHider.dp(5)).apply {
                    // Margins of 6dp on both sides and 7dp on top set the dot's spacing from the
                    // text and from the row's top edge.
                    setMarginStart(ViewHider.dp(6))
                    setMarginEnd(ViewHider.dp(6))
                    topMargin = ViewHider.dp(7)
                })
            addView(
                StyledTextView(context, null).apply {
                    setText(index)
                    setTextColor(ColorResolver.getColor(R.attr.esh, context))
                }, LinearLayout.LayoutParams(-2, -2)
            )
            ViewUtils5.applyParams(this, LinearLayout.LayoutParams(-2, -2))
        }
    }

    /**
     * Returns an unsubscribed chain that fetches one template on the IO scheduler and unwraps it
     * with NoticeboardTemplateExtractor; the caller chooses where to observe the result.
     */
    @JvmStatic
    fun getTemplate(noticeboardTemplateId: Long): ConversationRequest {
        val noticeboardApi = ServiceLocator12.instance().getService(INoticeboardApi::class.java)
        val params = GetNoticeboardTemplateParams()
        params.noticeboardTemplateId = noticeboardTemplateId
        return noticeboardApi.getNoticeboardTemplate(params).loadTemplates("TemplateManager_noticeboard", "getNoticeboardTemplate").toApiCall().subscribeOn(IoScheduler2.get()).map(NoticeboardTemplateExtractor)
    }

    /**
     * Returns 2 when the current user's getSecret() is 1 and 1 otherwise; a missing user service,
     * user or current user also yields 1.
     */
    @JvmStatic
    fun getUserType(): Int {
        return UserService.getInstance()?.user()?.currentUser?.let {
            if (it.getSecret() == 1) 2 else 1
        } ?: 1
    }

    /**
     * Checks the mediaNodeId fields of the cached templates list, not the mediaNodeIds map; an
     * empty list gives false.
     */
    @JvmStatic
    fun containsMediaNodeId(mediaNodeId: String): Boolean {
        templates.forEach {
            if (it.mediaNodeId == mediaNodeId) {
                return true
            }
        }
        return false
    }


    /**
     * True only when both the local enabled flag and the remote setting allow templates.
     */
    @JvmStatic
    fun isTemplateEnabled(): Boolean {
        return enabled && MultiguestNoticeboardV2Setting.templateEnable()
    }

    //  template operations
    @JvmStatic
    fun isOwnTemplate(templateId: Long): Boolean {
        // Only the first template with this id is checked. A missing template or missing
        // authorInfo gives false; ownership means the author's userId equals the current user's
        // id.
        val noticeboardTemplate = templates.find {
            it.noticeboardTemplateId == templateId
        }
        noticeboardTemplate?.let {
            it.authorInfo?.let {
                if (it.userId == UserService.getInstance().user().getCurrentUserId()) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun containsTemplateId(templateId: Long): Boolean {
        // Linear scan for the id; hasTemplateId below performs the identical check.
        templates.forEach {
            if (it.noticeboardTemplateId == templateId) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasTemplateId(templateId: Long): Boolean {
        // Same scan as containsTemplateId; both return false on an empty list.
        templates.forEach {
            if (it.noticeboardTemplateId == templateId) {
                return true
            }
        }
        return false
    }

    //  helper methods
    @JvmStatic
    fun removeCallback(callback: TemplateCallbackBase2) {
        // Removal is by value and is posted through AppThreadUtils. Removing from the values view
        // deletes one mapping per call, so a callback registered under several keys needs one call
        // for each key.
        Logger26.warn("TemplateManager_noticeboard", "removeCallback, callback: ${callback}")
        AppThreadUtils.post {
            callbackMap.values.remove(callback)
        }
    }

    //  subscription binding
    @JvmStatic
    fun bindSubscription(apiCall: ApiCall2, key: String): ObservableChain {
        // Moves delivery to the main scheduler and attaches RemoveTemplateTask, built from the
        // request key, through unbind. Every request method here that registers a callback passes
        // through this.
        return apiCall.observeOn(MainScheduler2.get()).unbind(RemoveTemplateTask(key))
    }

    //  save template
    @JvmStatic
    fun saveTemplate(templateId: Long, viewMode: ViewMode2, mediaNodeId: String, saveCallback: ActionCallback42?) {
        // The chain starts from a dummy value 0. NoticeboardTemplateMapper modes 0 and 3 are
        // flat-mapped on the main scheduler and mode 4 is mapped on the IO scheduler.
        // TemplateDraftMapper2 then runs on main, and SaveTemplateCallback consumes the result
        // with the key, view mode, id and node id.
        Logger26.info("TemplateManager_noticeboard", "saveTemplate start templateId=${templateId}")
        val key = UUID.randomUUID().toString().also {
            if (saveCallback != null) {
                callbackMap.put(it, saveCallback)
            }
        }
        RequestRunner(
            withTrace(
                bindSubscription(
                    ApiCall2.of(0)
                        .observeOn(MainScheduler2.get())
                        .flatMap(NoticeboardTemplateMapper(templateId, 0))
                        .flatMap(NoticeboardTemplateMapper(templateId, 3))
                        .observeOn(IoScheduler2.get()).map(NoticeboardTemplateMapper(templateId, 4)).observeOn(MainScheduler2.get())
                        .flatMap ( TemplateDraftMapper2 )
                        .doOnSuccess(SaveTemplateCallback(key, viewMode, templateId, mediaNodeId)),
                    key
                ),
                "TemplateManager_noticeboard",
                "saveTemplate"
            )
        ).subscribe().start()
    }

    @JvmStatic
    fun showConfirmDialog(context: Context, confirmCallback: Function0<Unit>, cancelCallback: Function0<Unit>) {
        // The dialog work is posted through AppThreadUtils instead of run inline; the trailing 9
        // is passed unchanged to AwS272S0300000_26.
        AppThreadUtils.post(AwS272S0300000_26(context, confirmCallback, cancelCallback, 9))
    }

    //  update template privacy status
    @JvmStatic
    fun updateTemplatePrivateStatus(mediaNodeId: String, noticeboardTemplateId: Long, privateStatus: Int, callback: TemplateChangeCallback) {
        // The logged materialInfo is always null, matching the null material info sent below.
        Logger26.info("TemplateManager_noticeboard", "updateTemplatePrivateStatus start mediaNodeId=${mediaNodeId} templateId=${noticeboardTemplateId} materialInfo=${null as String?} privateStatus=${privateStatus}")
        val key = UUID.randomUUID().toString().also { callbackMap.put(it, callback) }

        // Optimistic update made before the server answers. The cached entry is replaced by a new
        // NoticeboardTemplate that copies the id, media node id, material info, review status and
        // author and takes the new privateStatus; no other fields of the old entry carry over. An
        // id missing from the list leaves the cache unchanged.
        val targetIndex = templates.indexOfFirst { it.noticeboardTemplateId == noticeboardTemplateId }
        if (targetIndex != -1) {
            val template = NoticeboardTemplate()
            template.noticeboardTemplateId = ListProtector.get(templates, targetIndex).noticeboardTemplateId
            template.mediaNodeId = ListProtector.get(templates, targetIndex).mediaNodeId
            template.convertNoticeboardMaterialInfo = ListProtector.get(templates, targetIndex).convertNoticeboardMaterialInfo
            template.privateStatus = privateStatus
            template.reviewStatus = ListProtector.get(templates, targetIndex).reviewStatus
            template.authorInfo = ListProtector.get(templates, targetIndex).authorInfo
            ListProtector.set(templates, targetIndex, template)
        }
        // The key was registered just above, so this lookup normally returns the caller's callback
        // and fires onChanged before the request is even sent. Later outcomes go to
        // TemplatePrivateStatusUpdater on success and PrivateStatusMapper on error.
        val value = callbackMap.get(key)
        if (value is TemplateChangeCallback) {
            value.onChanged()
        }
        val noticeboardApi = ServiceLocator12.instance().getService(INoticeboardApi::class.java)
        val params = NoticeboardTemplateUpdateParams()
        params.mediaNodeId = mediaNodeId
        params.noticeboardMaterialInfo = null
        params.privateStatus = privateStatus
        params.noticeboardTemplateId = noticeboardTemplateId
        // updateType 1 is sent with a null material info; only the ids and privateStatus carry
        // values.
        params.updateType = 1
        RequestRunner(
            bindSubscription(
                withTrace(
                    noticeboardApi.updateTemplate(params).loadTemplates("TemplateManager_noticeboard", "updateTemplatePrivateStatus").toApiCall().subscribeOn(IoScheduler2.get()).observeOn(MainScheduler2.get())
                        .doOnSuccess(TemplatePrivateStatusUpdater(key, noticeboardTemplateId, privateStatus))
                        .onError(PrivateStatusMapper),
                    "TemplateManager_noticeboard",
                    "updateTemplatePrivateStatus"
                ),
                key
            )
        ).subscribe().start()
    }

    //  upload
    @JvmStatic
    fun uploadToCloudAndCreateTemplate(mediaNodeId: String, templateId: Long?, materialInfo: String?, draftItem: CloudDraftRecord, saveType: SaveDialogType, showSource: PreviewType) {
        // zip waits for both the file upload and a template id: generateId supplies the id when
        // templateId is null, otherwise the given id is used, and PairCombiner2 joins the two.
        // TemplateCreateMapper then creates the template on the IO scheduler,
        // NoticeboardTemplateMapper3 maps the result, and CallbackDispatcher6 reports on main. No
        // callback key is registered and bindSubscription is not applied.
        Logger26.info("TemplateManager_noticeboard", "uploadToCloudAndCreateTemplate start mediaNodeId=${mediaNodeId}")
        RequestRunner(
            withTrace(
                ApiCall2.zip(NoticeboardImageUploader.uploadFile(draftItem), if (templateId == null) generateId() else ApiCall2.of(templateId), PairCombiner2)
                    .subscribeOn(IoScheduler2.get()).observeOn(IoScheduler2.get())
                    .flatMap(TemplateCreateMapper(draftItem, mediaNodeId, materialInfo))
                    .map(NoticeboardTemplateMapper3(mediaNodeId, 0))
                    .observeOn(MainScheduler2.get())
                    .doOnSuccess(CallbackDispatcher6(saveType, showSource, 1)),
                "TemplateManager_noticeboard",
                "uploadToCloudAndCreateTemplate"
            )
        ).subscribe().start()
    }

    @JvmStatic
    fun uploadToCloudAndUpdateTemplate(mediaNodeId: String, materialInfo: String, draftItem: CloudDraftRecord, templateId: Long, saveType: EditSaveType, entity: String, showSource: PreviewType, callback: TemplateSingleCallback?) {
        // After the upload, NoticeboardTemplateMapper2 in mode 1 updates templateId with the node
        // id and material info on the IO scheduler. TemplateCreateCallback reports success and
        // TemplateCallbackConsumer in mode 0 reports errors, both with the key. This chain is
        // bound but not wrapped by withTrace.
        Logger26.info("TemplateManager_noticeboard", "start uploadToCloudAndUpdateTemplate")
        val key = UUID.randomUUID().toString().also {
            if (callback != null) {
                callbackMap.put(it, callback)
            }
        }
        RequestRunner(
            bindSubscription(
                NoticeboardImageUploader.uploadFile(draftItem).subscribeOn(IoScheduler2.get()).observeOn(IoScheduler2.get()).flatMap(
                    NoticeboardTemplateMapper2(
                        templateId,
                        mediaNodeId,
                        materialInfo,
                        draftItem,
                        1
                    )
                ).observeOn(MainScheduler2.get()).doOnSuccess(TemplateCreateCallback(saveType, entity, showSource, key, templateId))
                    .onError(TemplateCallbackConsumer(key, 0)), key
            )
        ).subscribe().start()
    }

    @JvmStatic
    fun useTemplate(templateId: Long, draftTag: String, mediaNodeId: String, materialInfo: ConvertNoticeboardMaterialInfo, dialogParams: ShowDialogParams) {
        Logger26.info("TemplateManager_noticeboard", "useTemplate start, showSource: ${dialogParams.showSource }")
        // For the four listed preview sources, a placeholder draft is saved to the draft cache
        // before the request starts. It has its preview path from PureColorStickers, one default
        // text item, a fresh draft id, timestamp -1 and needsRefresh set. Other sources create no
        // draft and pass null on.
        val draftItem = if ((dialogParams.showSource == PreviewType.PREVIEW_SETTING) || (dialogParams.showSource == PreviewType.PREVIEW_BOARD_ICON) || (dialogParams.showSource == PreviewType.PREVIEW_PLAYBOOK) || (dialogParams.showSource == PreviewType.PREVIEW_TOOLBAR_PLAYBOOK)) {
            DraftItem2().apply {
                previewPath = PureColorStickers.get().bitmapPath
                items = ArrayList<TextItem17>().apply {
                    add(TextItem17(null, DraftItem2.TEXT_DEFAULT, null, 13))
                }
                nodeUuid = mediaNodeId
                noticeboardTemplateId = templateId
                this.draftTag = draftTag
                draftId = UuidUtil.randomUuid()
                type = 1
                needsRefresh = true
                timestamp = -1
                DraftCacheManager.cache.get().saveDraft(this)
            }
        } else {
            null
        }
        // CloudDraftSubscriber supplies the source value and NoticeboardTemplateMapper2 in mode 0
        // maps it on the IO scheduler. UseTemplateConsumer handles success and
        // LiveCallbackConsumer2 handles errors on main. TaskRunnable5 receives the placeholder
        // draft, or null, through unbind on the IO scheduler.
        RequestRunner(
            withTrace(
                ApiCall2.create(CloudDraftSubscriber(templateId, mediaNodeId, materialInfo))
                    .observeOn(IoScheduler2.get())
                    .map(NoticeboardTemplateMapper2(templateId, mediaNodeId, draftTag, dialogParams, 0))
                    .observeOn(MainScheduler2.get())
                    .doOnSuccess(UseTemplateConsumer(templateId, dialogParams, draftTag, 2))
                    .onError(LiveCallbackConsumer2(dialogParams, 20))
                    .observeOn(IoScheduler2.get())
                    .unbind(TaskRunnable5(draftItem, 3)),
                "TemplateManager_noticeboard",
                "useTemplate"
            )
        ).subscribe().start()
    }

}
