/*
 * Drives the Add Yours recommendation card while editing: it fetches recommended topics, places
 * the recommended sticker and removes it on cancel. requestRecommend gets an upload URI stream,
 * feeds it into a result subject and caches both in AddYoursRecommendHelper, so a later call with
 * the same timestamp reuses the result instead of fetching again. applySticker and dismissSticker
 * use the photo sticker API for photo creation and the infinite sticker panel otherwise. Both
 * share the helper's eligibility check, and dismissSticker also updates the persistent cancel
 * count.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.listener.RecommendResultConsumer
import app.listener.TextFadeUpdateListener
import app.listener.TimedTextFadeUpdateListener
import app.listener.TosUriConsumer
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.gamora.editor.sticker.addyours.AddYoursRecommendObserver

class AddYoursRecommendPresenter(
    private val context: Context,
    private val lifecycleOwner: EditLifecycleOwner,
    override val diContainer: DiContainer,
    private val editModel: VideoPublishEditModel
) : AddYoursStickerController, DiContainerOwner {
    /**
     * DI lookups may return null, so every use below goes through a safe call and does nothing
     * when the API is absent.
     */
    val infiniStickerApi: StickerPanelView2? by DiProvider.provide(diContainer, StickerPanelView2::class.java, null)
    val imageGlobalStickerApi: GlobalStickerApi? by DiProvider.provide(diContainer, GlobalStickerApi::class.java, null)
    private val editPreviewApi: EditPreviewApi2? by DiProvider.provide(diContainer, EditPreviewApi2::class.java, null)

    /**
     * Replaced by each requestRecommend call; it is null when no upload URI was available.
     */
    private var fetchDisposable: Disposable8? = null
    private var skipSubmit: Boolean = false
    private val recommendListener by lazy { AddYoursRecommendListener(this) }

    /**
     * This block runs before recommendTopics, editAddYoursStickerApi and animationControllerLazy
     * below are initialised, so it must not read them. The listener is attached to whichever
     * sticker API matches the creation type.
     */
    init {
        if (PublishEditHelper.isPhotoCreationNotNows(editModel)) {
            imageGlobalStickerApi?.addListener(recommendListener)
        } else {
            infiniStickerApi?.addListener(recommendListener)
        }
        lifecycleOwner.lifecycle.addObserver(AddYoursRecommendObserver(this))
    }

    private val recommendTopics = MutableLiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>?>(null)
    private val editAddYoursStickerApi: EditAddYoursStickerApi? by DiProvider.provide(diContainer, EditAddYoursStickerApi::class.java, null)
    private val animationControllerLazy = lazy {
        AddYoursAnimationController(context, lifecycleOwner, editModel, diContainer)
    }

    /**
     * The animation controller is built on the first call and reused afterwards.
     */
    override fun getState(): AddYoursAnimationController = animationControllerLazy.value

    override fun getRecommendTopics(): MutableLiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>?> = recommendTopics

    override fun requestRecommend(enterTimeStamp: Long?) {
        if (!AddYoursRecommendHelper.canShowAddYoursRecommend(editModel)) return

        // apply returns the Long itself, so the current time becomes the timestamp and is also
        // stored on the sticker model, but only if none was stored yet. A supplied enterTimeStamp
        // leaves the model unchanged at this step.
        val tosFlagTimeStamp: Long = enterTimeStamp ?: System.currentTimeMillis().apply {
            val stickerModel: StickerNewEngineModel = editModel.creativeModel.stickerModel
            if (stickerModel.tosTimeStampForAyCommend == null) {
                stickerModel.tosTimeStampForAyCommend = this
            }
        }

        val resultConsumer = RecommendResultConsumer(this)
        val record = AddYoursRecommendHelper.cachedRecord
        // 同一时间戳的请求复用已缓存的推荐结果
        val disposable = if (record != null && record.timeStamp == tosFlagTimeStamp) {
            // For example, a second call with timestamp 5000 while the cache holds 5000 subscribes
            // to the cached result and starts no new upload or music preparation.
            record.recommendResult.observeOn(MainSchedulers.mainThread()).subscribe(resultConsumer)
        } else {
            CreativeServices.instance.musicService.prepare()
            val resultSubject = ResultSubject<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>()
            val tosUri: Observable4<String>? = TosUriProvider.requestTosUri()
            // Without an upload URI nothing is cached and the disposable stays null, so a later
            // call starts over.
            if (tosUri != null) {
                // The record is cached before subscribing, so a call that arrives meanwhile with
                // the same timestamp joins this request; the model's timestamp is then overwritten
                // whether or not it was already set.
                AddYoursRecommendHelper.cachedRecord = AddYoursRecommendRequestRecord(tosFlagTimeStamp, tosUri, SubjectObservable(resultSubject))
                editModel.creativeModel.stickerModel.tosTimeStampForAyCommend = tosFlagTimeStamp
                tosUri.observeOn(MainSchedulers.mainThread()).subscribe(TosUriConsumer(resultSubject))
                AddYoursRecommendHelper.cachedRecord?.recommendResult?.observeOn(MainSchedulers.mainThread())?.subscribe(resultConsumer)
            } else {
                null
            }
        }
        fetchDisposable = disposable as Disposable8?
    }

    override fun applySticker(model: AddYoursStickerModel) {
        // Only one Add Yours sticker is allowed; an existing one or a failed eligibility check
        // skips the whole method.
        if (!AddYoursRecommendHelper.canShowAddYoursRecommend(editModel) || skipSubmit || editModel.creativeModel.stickerModel.addYoursStickerModels.size > 0) return
        // 故事功能 AI 实况照片不添加 AY 贴纸
        if (AiLiveEntryChecks.isAiLiveEntry(editModel) && SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_story_ai_live_photo_editor_ban_ay", true, false)) {
            return
        }
        val cache = AddYoursRecommendHelper.cachedRecord
        // hasShowed limits the card to one display per cached record; when there is no cached
        // record this check passes.
        if (cache != null && cache.hasShowed) return
        if (PublishEditHelper.isPhotoCreationNotNows(editModel)) {
            imageGlobalStickerApi?.addSticker(model)
            imageGlobalStickerApi?.showSticker(model)
        } else {
            infiniStickerApi?.addStickerWithCallback {
                imageGlobalStickerApi?.showSticker(model)
            }
        }
        // 发送 AddYours 推荐话题贴纸展示埋点
        val params = EventMapBuilder().apply {
            AddYoursEventHelper.addBaseParams(editModel, this)
            putString("add_yours_title", model.topicText)
            model.topicID?.let { putLong(it, "add_yours_id") }
        }
        EventUtils.post("creation_add_yours_card_show", params.map)
        // Set only after the event is posted; a new request with another timestamp replaces the
        // record, so the flag starts again at false.
        AddYoursRecommendHelper.cachedRecord?.hasShowed = true
    }

    override fun dismissSticker(reason: String, needSendEvent: Boolean) {
        // Returns early when no Add Yours sticker exists or when isNotEmptyModel is true, so only
        // a model for which it is false gets removed.
        val stickerModel: AddYoursStickerModel = getCurrentAddYoursModel() ?: return
        if (stickerModel.isNotEmptyModel()) return
        if (PublishEditHelper.isPhotoCreationNotNows(editModel)) {
            imageGlobalStickerApi?.removeSticker(stickerModel.id, null)
        } else if (PublishEditHelper.isCanvasVideoType(editModel)) {
            infiniStickerApi?.removeStickerWithMode(stickerModel.id, null, CommitMode.COMMIT)
        } else {
            return
        }
        if (needSendEvent) {
            // Each counted dismissal adds one; once the stored count reaches 3,
            // canShowAddYoursRecommend returns false in every later session.
            with(AddYoursRecommendHelper) {
                cancelKeva.storeInt(KEY_CANCEL_COUNT, cancelKeva.getInt(KEY_CANCEL_COUNT, 0) + 1)
            }
        }
        // An empty reason still removes and counts the sticker but sends no card event.
        if (reason.isNotEmpty()) {
            AddYoursStickerHelper.sendAddYoursCardEvent(editModel, stickerModel, reason)
        }
    }

    /**
     * Takes the first ADD_YOURS sticker from the API that matches the creation type; a missing
     * API, an empty list or a first element of another type gives null.
     */
    fun getCurrentAddYoursModel(): AddYoursStickerModel? {
        val list: List<Any> = if (PublishEditHelper.isPhotoCreationNotNows(editModel)) {
            imageGlobalStickerApi?.getStickersByType(StickerType.ADD_YOURS)?.map { it.model } ?: return null
        } else {
            infiniStickerApi?.getStickers(StickerType.ADD_YOURS) ?: return null
        }
        if (list.isEmpty()) return null
        return ListProtector.get(list, 0) as? AddYoursStickerModel
    }

    companion object {
        /**
         * Animates a fraction from 0 to 1 over 300 ms; the listener applies each frame, and the
         * caller must start the returned animator.
         */
        fun createTextFadeAnimator(textView: TuxTextView, currentHeight: Float, text: String, stickerModel: ObservableState3<*>, useBitMap: Boolean): ValueAnimator {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.duration = 300L
            animator.interpolator = InterpolatorFactory.createInterpolator()
            animator.addUpdateListener(
                TextFadeUpdateListener(
                    textView = textView,
                    currentHeight = currentHeight,
                    text = text,
                    stickerModel = stickerModel,
                    useBitMap = useBitMap
                )
            )
            return animator
        }

        /**
         * Works like createTextFadeAnimator but with a duration chosen by the caller, the long
         * interpolator and the timed listener.
         */
        fun createTextFadeAnimatorWithDuration(textView: TuxTextView, currentHeight: Float, text: String, stickerModel: ObservableState3<BaseStickerModel>, useBitMap: Boolean, duration: Long): ValueAnimator {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.duration = duration
            animator.interpolator = InterpolatorFactory.createLongInterpolator()
            animator.addUpdateListener(
                TimedTextFadeUpdateListener(
                    textView = textView,
                    currentHeight = currentHeight,
                    text = text,
                    stickerModel = stickerModel,
                    useBitMap = useBitMap
                )
            )
            return animator
        }
    }
}
