package app.ui

import Y.AObjectS227S0100000_8
import app.effect.panel.EffectPanelView
import app.info.AppInfo2
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.stickers.AddYoursStickerExtras
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS570S0100000_8

/* ================================================================
   CLASS: AddYoursStickerRecordPresenter
   ================================================================ */

class AddYoursStickerRecordPresenter(
    private val diContainer: DiContainer
) : BaseComponent2(),
    StickerTrackPanel,
    DiContainerOwner {

    companion object

    private val stickerApiComponent: EffectPanelView by DiProvider.injectDelegate(
        diContainer,
        EffectPanelView::class.java,
        null
    )

    val shortVideoContext: ShortVideoContext by DiProvider.injectDelegate(
        diContainer,
        ShortVideoContext::class.java,
        null
    )

    val infiniStickerApi: StickerManagerView? by DiProvider.injectLazyDelegate(
        diContainer,
        StickerManagerView::class.java,
        null
    )

    private val recordBottomTabComponent: BottomTabApi by DiProvider.injectDelegate(
        diContainer,
        BottomTabApi::class.java,
        null
    )

    private val albumDockerBarApi: ActivityComponentState by DiProvider.injectLazyDelegate(
        diContainer,
        ActivityComponentState::class.java,
        null
    )

    private val recordControlApi: RecordPanelApi by DiProvider.injectDelegate(
        diContainer,
        RecordPanelApi::class.java,
        null
    )

    private val addYoursTopicRepoValue: LazyValue<AddYoursStickerTopicRepo> =
        LazyFactory2.createLazyValue(
            AFwS182S0000000_8.`get$arr$`(32)
        )

    private val kevaValue: LazyValue<Keva> =
        LazyFactory2.createLazyValue(
            AFwS182S0000000_8.`get$arr$`(33)
        )

    var isAddYoursVisible: Boolean = true

    val autoEnterTags: MutableList<String>

    val hiddenTags: MutableList<String>

    var isEnabledFlag: Boolean = false

    init {
        val autoTabs = arrayOf(
            RecordTabType.PHOTO_SHORT.getTag(),
            RecordTabType.RECORD_COMBINE.getTag(),
            RecordTabType.RECORD_COMBINE_15.getTag(),
            RecordTabType.RECORD_COMBINE_60.getTag(),
            RecordTabType.RECORD_COMBINE_180.getTag(),
            RecordTabType.RECORD_COMBINE_600.getTag(),
            RecordTabType.RECORD_SPLIT_3MIN.getTag(),
            RecordTabType.RECORD_LIGHTENING_PHOTO.getTag(),
            RecordTabType.RECORD_LIGHTENING_VIDEO.getTag(),
            RecordTabType.RECORD_SPLIT_LIGHTENING.getTag(),
            RecordTabType.RECORD_LIGHTENING_QUICK.getTag(),
            RecordTabType.RECORD_LIGHTENING_PHOTO_AND_VIDEO.getTag()
        )

        autoEnterTags = ListUtils16.asList(*autoTabs)

        val hidden = arrayOf(
            RecordTabType.RECORD_NOW.getTag(),
            RecordTabType.RECORD_LIGHTENING_TEXT.getTag(),
            "record_mode_duet",
            "DUET_MODE_CAMERA_RECORD",
            "record_mode_mv",
            RecordTabType.LIVE.getTag(),
            "AISelf"
        )

        hiddenTags = ListUtils16.asList(*hidden)
    }

    private fun isShootModeAddYours(): Boolean {
        return shortVideoContext.shootMode == 16
    }

    private fun getAlbumDockerBarApi2(): ActivityComponentState {
        return albumDockerBarApi
    }

    fun getKeva(): Keva {
        return kevaValue.getValue() as Keva
    }

    override fun getStickerTrack(): AbilityState {
        return AddYoursAbilityState(this)
    }

    fun asSelf(): StickerTrackPanel {
        return this
    }

    fun getRecordBottomTabApi(): BottomTabApi {
        return recordBottomTabComponent
    }

    fun onStickerStateChanged(item: EffectItem6) {
        if (item.isAutoEnterTab) {
            isAddYoursVisible = ListUtils17.contains(
                autoEnterTags,
                item.previousTag
            ) && ListUtils17.contains(
                autoEnterTags,
                item.tag
            )

            setEnabled(isAddYoursVisible)

        } else {
            if (ListUtils17.contains(hiddenTags, item.tag)) {
                isAddYoursVisible = false
                setEnabled(false)
            } else {
                isAddYoursVisible =
                    ExperimentUtils4.isEnabled() || !isShootModeAddYours()
                setEnabled(isAddYoursVisible)
            }
        }
    }

    fun trackAddYoursRecord(start: Boolean) {

        recordPerformanceContext(shortVideoContext)

        if (start) {

            CreativePerformanceMonitor.startMonitor(
                "tool_performance_add_yours_record",
                AppInfo2.getVersion(),
                -1L,
                null,
                null
            )

        } else {

            CreativePerformanceMonitor.stopMonitor(
                "tool_performance_add_yours_record"
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {

        if (!enabled ||
            (!shortVideoContext.cameraComponentModel.isRetakeMode &&
                    !shortVideoContext.cameraComponentModel.isEditorProRecordMode)
        ) {

            val manager = infiniStickerApi

            val handlers =
                manager?.getStickerHolders(StickerType4.ADD_YOURS)

            if (handlers != null && handlers.isNotEmpty()) {

                val holder = ListProtector.get(handlers, 0)

                holder.setVisible(enabled)

                if (!enabled) {

                    infiniStickerApi?.addStickerWithCallback(
                        false,
                        "",
                        ListProtector.get(handlers, 0),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    fun fetchAddYoursTopic(
        sticker: AddYoursSticker,
        topic: String
    ) {

        val dispatchers = mainDispatcher

        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(
                MainDispatcherHolder.dispatcher
            ),
            null,
            null,
            RecordAyPostCountGuideContinuation(
                sticker,
                this,
                topic,
                null
            ),
            3
        )
    }

    fun getAddYoursTopicRepo(): AddYoursStickerTopicRepo {
        return addYoursTopicRepoValue.getValue() as AddYoursStickerTopicRepo
    }

    override fun getApiComponent(): ApiComponent {
        asSelf()
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun isLocked(): Boolean {

        val extras: AddYoursStickerExtras? =
            ListUtils17.firstOrNull(
                shortVideoContext
                    .creativeModel
                    .stickerModel
                    .addYoursStickerExtras
            )

        if (extras != null && extras.getAutoEnterStickerEdit()) {
            return true
        }

        return ShootContextHelper.hasAddYoursTopic(shortVideoContext) &&
                (ReadAheadConfig.setting.getValue() as Boolean)
    }

    override fun onCreate() {

        super.onCreate()

        if (!shortVideoContext.cameraComponentModel.isRetakeMode &&
            !shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) {

            if (ExperimentUtils4.isEnabled()) {

                autoEnterTags.addAll(
                    java.util.Collections.singletonList(
                        RecordTabType.RECORD_NOW.getTag()
                    )
                )

                hiddenTags.removeAll(
                    java.util.Collections.singletonList(
                        RecordTabType.RECORD_NOW.getTag()
                    )
                )
            }

            if (diContainer.isRegistered(StickerManagerView::class.java)) {

                whenReadyOrThrowInternal(
                    diContainer,
                    StickerManagerView::class.java,
                    AwS570S0100000_8(this, 54)
                )
            }

            recordControlApi.getCountdownEvent()
                .observe(this, AObjectS227S0100000_8(this, 7))

            recordControlApi.getRecordStartEvent()
                .observe(this, AObjectS227S0100000_8(this, 8))

            recordControlApi.getPhaseState()
                .observe(this, AObjectS227S0100000_8(this, 9))
        }
    }

    override fun onDestroy() {

        super.onDestroy()

        trackAddYoursRecord(false)
    }

    override fun onResume() {

        super.onResume()

        setEnabled(
            !shortVideoContext
                .cameraComponentModel
                .isRetakeMode
                    &&
                    !shortVideoContext
                        .cameraComponentModel
                        .isEditorProRecordMode
                    && isAddYoursVisible
        )
    }

    override fun addSticker(model: StickerModel) {

        val dispatcher = StickerDispatcher

        dispatcher.dispatch(
            getActivity(this),
            dispatcher.defaultScope(),
            AwS367S0200000_8(
                model,
                this,
                8
            )
        )
    }

    // Removes the existing Add Yours sticker if there is one, otherwise opens one.
    override fun toggleSticker() {

        val handlers =
            infiniStickerApi?.getStickerHolders(
                StickerType4.ADD_YOURS
            )

        val firstHandler =
            handlers?.let { ListUtils17.firstOrNull(it) }

        if (firstHandler != null) {

            setEnabled(false)

            infiniStickerApi?.setMaxStickers(
                StickerType4.ADD_YOURS,
                firstHandler.stickerId
            )

        } else {

            val extras: AddYoursStickerExtras? =
                ListUtils17.firstOrNull(
                    shortVideoContext
                        .creativeModel
                        .stickerModel
                        .addYoursStickerExtras
                )

            val enterMethod =
                extras?.getAddYoursEnterMethod()
                    ?: "shoot_page_entrance"

            infiniStickerApi?.selectSticker(
                StickerType4.ADD_YOURS,
                enterMethod,
                AFwS230S0000000_8.`get$arr$`(37)
            )
        }
    }
}
