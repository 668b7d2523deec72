package app.bridge

import app.ui.BaseTask8
import ui.BatchProcessorPool34
import ui.CacheUploadAuthKeyTask
import ui.ContextBoundTask
import ui.ContextTask
import app.ui.CreativeRecoveryGate
import app.ui.CreativeStateHolder
import app.ui.DeferredInitTask
import ui.DiContainer
import ui.DialogContainer
import app.ui.EditPublishPresenter
import app.ui.EditScope
import app.ui.EditorModelLoader
import ui.EffectValidator
import ui.EvictionWorker4
import app.ui.FavoriteMaterialStore
import ui.InventoryManager
import app.ui.MediaManager
import ui.MethodStatementGenerator33
import ui.ObjectMapperPool
import ui.PlaceholderTask
import app.ui.PreviewComponent
import app.ui.PublishModelProcessor
import ui.ReplayRecorder
import ui.StickerState
import ui.StripeFactory
import app.ui.VoiceDetectEditBlock
import ui.WebViewClient15
import ui.WordsEvaluationMapper31
import ui.WorkThread
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS228S0000000_7

/**
 * Provides the instance selected by [featureReady], built from the given container.
 */
class TaskFactory(@JvmField val featureReady: Int) : BaseTask8() {

    override fun create(container: DiContainer): Any? {
        return when (featureReady) {
            0 -> CreativeStateHolder.DEFAULT

            1 -> CacheUploadAuthKeyTask("CacheUploadAuthKeyTask", AFwS228S0000000_7.`get$arr$`(145))

            2 -> DeferredInitTask()

            3 -> WordsEvaluationMapper31(container)

            4 -> DialogContainer(container)

            5 -> BatchProcessorPool34(container)

            6 -> WorkThread.instance().getContainer().getLauncher()

            7 -> EffectValidator(container)

            8 -> EvictionWorker4(ReplayRecorder::class.java)

            9 -> CreativeRecoveryGate(false)

            10 -> DialogContainer(container)

            11 -> MethodStatementGenerator33(container)

            12 -> {
                val context = container.get(ShortVideoContext::class.java, null)
                ContextBoundTask(container, context)
            }

            13 -> WebViewClient15(container)

            14 -> StripeFactory()

            15 -> ObjectMapperPool(container)

            16 -> PlaceholderTask()

            17 -> StripeFactory()

            18 -> WebViewClient15(container)

            19 -> {
                val context = container.get(ShortVideoContext::class.java, null)
                ContextTask(container, context)
            }

            20 -> ObjectMapperPool(container)

            21 -> FavoriteMaterialStore()

            22 -> true

            23 -> true

            24 -> InventoryManager()

            25 -> EditPublishPresenter(EditScope(container))

            26 -> EditorModelLoader(EditScope(container))

            27 -> PublishModelProcessor(EditScope(container))

            28 -> PreviewComponent(EditScope(container))

            29 -> VoiceDetectEditBlock(EditScope(container))

            30 -> EffectValidator(container)

            31 -> WorkThread.instance().getContainer().getLauncher()

            32 -> WorkThread.instance().getContainer().getLauncher()

            33 -> StickerState(false, false)

            34 -> CreativeRecoveryGate(true)

            35 -> container

            36 -> container

            37 -> WebViewClient15(container)

            38 -> ObjectMapperPool(container)

            39 -> StripeFactory()

            40 -> true

            41 -> MediaManager.getInstance()

            42 -> ObjectMapperPool(container)

            43 -> {
                val context = container.get(ShortVideoContext::class.java, null)
                ContextTask(container, context)
            }

            44 -> StripeFactory()

            45 -> WebViewClient15(container)

            46 -> ObjectMapperPool(container)

            47 -> StripeFactory()

            48 -> WebViewClient15(container)

            49 -> MutableLiveData(false)

            50 -> MutableLiveData(false)

            51 -> MutableLiveData(false)

            52 -> MutableLiveData(false)

            53 -> ObjectMapperPool(container)

            else -> super.create(container)
        }
    }
}
