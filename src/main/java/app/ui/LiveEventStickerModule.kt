/*
 * Adds a live countdown sticker through the PanelController. It picks LIVE_EVENT_COUNTDOWN or
 * LIVE_COUNTDOWN from the service flag. Adding is refused with a toast when a countdown or live
 * event story sticker already exists. PanelController and VideoPublishEditModel come from the DI
 * container through delegates read with keys from delegateProperties, while the timer, story state
 * provider and listener are created lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveEventStickerModule(override val diContainer: DiContainer) :
    BaseComponent3(), StickerEditCallback, ApiComponentOwner {

    /**
     * asStickerHost only returns this, so the module itself is the API component.
     */
    override fun getApiComponent(): ComponentMarker {
        asStickerHost()
        return this
    }

    /**
     * Resolved lazily from the container; getStickerRepository can return null.
     */
    val panelControllerDelegate =
        DiProvider.provideLazy(diContainer, PanelController::class.java, null)

    val videoPublishEditModelDelegate =
        DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    override val editModel: StoryStateSource
        get() = getStoryStateProvider()

    /**
     * True when the edit model's live-event countdown sticker model is not empty.
     */
    override val isEditable: Boolean
        get() = !getVideoEditModel().creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()

    val countdownTimerLazy = LazyFactory2.create(
        AwS535S0100000_8(this, 353)
    )

    val infiniStickerApiLazy = LazyFactory2.create(
        AwS535S0100000_8(this, 352)
    )

    val liveEventListener = LazyFactory2.create(
        AwS535S0100000_8(this, 355)
    )

    override fun onCreate() {
        super.onCreate()
        // The ready callback is only registered when the container has a PanelController.
        if (diContainer.hasService(PanelController::class.java)) {
            whenReadyOrThrowInternal(diContainer, PanelController::class.java, AwS570S0100000_8(this, 348))
        }
    }

    override fun onStickerPicked(model: StickerModel) {
        // Takes the guarded path in onStickerRemoved, so both duplicate checks run before the add.
        onStickerRemoved(null)
    }

    /**
     * A null model runs both duplicate checks before adding. A non-null model skips them and adds
     * directly.
     */
    override fun onStickerRemoved(model: StickerModel?) {
        val isLiveEventDateStickerEnable =
            (PluggableExtentionKt.`pluggableSpi$default`(
                ILiveEventStickerService::class.java,
                false, false, false, 14, null
            ) as ILiveEventStickerService?)
                ?.let { it.isLiveEventDateStickerEnabled() } == true
        val stickerType = if (isLiveEventDateStickerEnable) {
            StickerType4.LIVE_EVENT_COUNTDOWN
        } else {
            StickerType4.LIVE_COUNTDOWN
        }
        if (model == null) {
            // A countdown sticker is already placed
            var add = getStickerRepository()?.getStickersByType(stickerType)
            if (add != null && !add.isEmpty()) {
                // The toast message depends on the flag; both variants pass 6012.
                if (isLiveEventDateStickerEnable) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.udl)
                    builder.isTuxToastLegacy(true)
                    ToastHelper7.show(
                        ObjectContainerBuilderKt.getContext(this),
                        6012,
                        builder
                    )
                } else {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.fgs)
                    builder.isTuxToastLegacy(true)
                    ToastHelper7.show(
                        ObjectContainerBuilderKt.getContext(this),
                        6012,
                        builder
                    )
                }
                return
            }
            // Checked only after the countdown check, so when both kinds exist only the countdown
            // toast appears.
            add = getStickerRepository()?.getStickersByType(StickerType4.LIVE_EVENT_STORY)
            if (add != null && !add.isEmpty()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.v5p)
                builder.isTuxToastLegacy(true)
                ToastHelper7.show(
                    ObjectContainerBuilderKt.getContext(this),
                    6017,
                    builder
                )
                return
            }
        }
        // Nothing is added when no PanelController is available.
        getStickerRepository()?.let { kr ->
            StickerEditorExtensions.addSticker(
                PanelController.Companion,
                stickerType,
                kr,
                "sticker_panel",
                null,
                8
            )
        }
    }

    override fun setHint(str: String) {
        hint = str
    }

    @JvmField
    var hint: String? = null

    /**
     * The non-null cast throws if the delegate yields null.
     */
    fun getVideoEditModel(): VideoPublishEditModel =
        videoPublishEditModelDelegate.getValue(
            this,
            delegateProperties[1]
        ) as VideoPublishEditModel

    fun getCountdownTimer(): StickerEventReporter =
        countdownTimerLazy.value as StickerEventReporter

    private fun getStoryStateProvider(): StoryStateProvider = infiniStickerApiLazy.value as StoryStateProvider

    fun getLiveEventListener(): LiveCountdownStickerListener =
        liveEventListener.value as LiveCountdownStickerListener

    fun getStickerRepository(): PanelController? =
        panelControllerDelegate.getValue(this, delegateProperties[0]) as PanelController?

    fun asStickerHost(): StickerEditCallback = this

    companion object {
        @JvmField
        val delegateProperties: Array<DelegatedProperty<Any>>

        /**
         * Index 0 is the key for the PanelController delegate and index 1 for the
         * VideoPublishEditModel delegate; the order must match getStickerRepository and
         * getVideoEditModel.
         */
        init {
            val properties = arrayOfNulls<DelegatedProperty<Any>>(2)

            val ref1 =
                DelegatedPropertyRef(
                    LiveEventStickerModule::class.java,
                    "editorInfiniStickerApi",
                    "getEditorInfiniStickerApi()Lcom/ss/android/ugc/gamora/editor/sticker/core/newengine/EditorInfiniStickerApi;",
                    0
                )
            val reflectionFactory = ReflectionHolder.factory
            reflectionFactory.javaClass
            properties[0] =
                ref1

            val ref2 =
                DelegatedPropertyRef(
                    LiveEventStickerModule::class.java,
                    "videoPublishEditModel",
                    "getVideoPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
                    0
                )

            reflectionFactory.javaClass
            properties[1] =
                ref2
            @Suppress("UNCHECKED_CAST")
            delegateProperties = properties as Array<DelegatedProperty<Any>>
        }
    }
}
