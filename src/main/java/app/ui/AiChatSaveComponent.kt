package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.chat.common.save.IAiChatFileService
import com.ss.android.ugc.tools.chat.room.api.AiChatRoomFeatureApi
import com.ss.android.ugc.tools.data.ConfirmModal
import java.nio.file.Paths
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS11S1500000_28
import kotlin.jvm.internal.AwS134S1200000_28
import kotlin.jvm.internal.AwS98S1200000_23

class AiChatSaveComponent(override val diContainer: DiContainer) : BaseComponent2(), ChatSaveApi, ApiComponentOwner {

    var loadingDialog: LoadingProgressHUD? = null

    val scope: CoroutineContextHolder =
        CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher.plus(JobFactory.newJob()))

    private val aiChatProtocolApi: AiChatProtocolApi by DiDelegates.inject(diContainer, AiChatProtocolApi::class.java, null)

    val fileServiceHolder: LazyValue<IAiChatFileService> = LazyFactory.create(AFwS201S0000000_23.`get$arr$`(160))

    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)

    val saveStates: ConcurrentHashMap<String, ValueState<GenericTag<String>>> = ConcurrentHashMap()

    val aiChatRoomFeatureApi: AiChatRoomFeatureApi? by DiDelegates.inject(diContainer, AiChatRoomFeatureApi::class.java, null)

    val chatSession: ChatSession by DiDelegates.inject(diContainer, ChatSession::class.java, null)

    val fileService: IAiChatFileService
        get() = fileServiceHolder.value

    fun asComponent(): ChatSaveApi {
        return this
    }

    override fun requestChatPage(url: String, extension: String, mode: Int): ValueState<GenericTag<String>> {
        return fileService.download(url, extension, mode)
    }

    fun sendImageForPost(imagePath: String, node: AIChatGenNode, action: ChatCallbackAction) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val width = options.outWidth
        val height = options.outHeight
        val chatRoomModel: AIChatGenChatRoomModel? = chatSession.roomState.chatRoomModel
        val nodeFromImage = AIChatNodeFactory.createNodeFromImage(node, imagePath, width, height, chatRoomModel?.isNewUser)
        action.onNodeAdded(aiChatProtocolApi.getOwner(), nodeFromImage)
    }

    override fun requestSaveStatus(url: String): ValueState<GenericTag<String>> {
        val concurrentHashMap = saveStates
        var value: ValueState<GenericTag<String>>? = concurrentHashMap[url]
        if (value == null) {
            value = StateFlowSymbols.of(LoadIdle)
            val putIfAbsent = concurrentHashMap.putIfAbsent(url, value)
            if (putIfAbsent != null) {
                value = putIfAbsent
            }
        }
        return value!!
    }

    fun dismissLoadingDialog() {
        val loadingProgressHUD = loadingDialog
        if (loadingProgressHUD != null) {
            loadingProgressHUD.dismiss()
            DialogUtils4.clear(loadingProgressHUD)
        }
        loadingDialog = null
    }

    fun confirmAndSend(imagePath: String, node: AIChatGenNode) {
        val action = aiChatProtocolApi.getInstance(ChatCallbackAction::class.java)
        if (action.needsConfirm()) {
            val confirmModal: ConfirmModal? = action.getConfirmModal()
            val dialogRef = ValueBox<DialogHolder5<TextSheetBuilder>>()
            val builder = TextSheetBuilder(fragmentActivity)
            builder.setTitle2(fragmentActivity.getString(confirmModal?.titleResId ?: 0))
            builder.setMessage(fragmentActivity.getString(confirmModal?.detailResId ?: 0))
            DialogHelper.setOnShowListener(builder, AwS11S1500000_28(this, confirmModal, imagePath, node, action, dialogRef, 0))
            builder.cancelable = false
            val dialogHolder: DialogHolder5<TextSheetBuilder> = CoinTaskDialog(builder)
            dialogRef.element = dialogHolder
            dialogHolder.show()
            return
        }
        sendImageForPost(imagePath, node, action)
    }

    fun saveImageToCreation(imagePath: String, node: AIChatGenNode) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Hand the work over when the callback asks for it to run elsewhere
        if (aiChatProtocolApi.getInstance(ChatCallbackAction::class.java).needsMainThread()) {
            UiThreadRunner.post(AwS134S1200000_28(this, imagePath, node, 1))
            return
        }
        val chatRoomModel: AIChatGenChatRoomModel? = chatSession.roomState.chatRoomModel
        if (chatRoomModel != null) {
            val creationId = chatRoomModel.creationId
            if (creationId != null) {
                val creativeInfo = CreativeInfo(creationId, 0, null)
                val path = ServiceLocator30.get().serviceHub.pathService
                    .resolveInternalPath(creativeInfo, PathScene.AI_CHAT, "", true).path
                val filePath = Paths.get(imagePath)
                val creativePath = "$path/${ChatFileNames.fileNameOf(filePath)}"
                BitmapFactory.decodeFile(imagePath, options)
                val copied = FileUtils4.copyFile(imagePath, creativePath)
                if (!copied) {
                    AiChatLogger2.error("AiChatSaveComponent", "doPostAction: copyFile failed", null)
                }
                val width = options.outWidth
                val height = options.outHeight
                AiChatLogger2.info(
                    "AiChatSaveComponent",
                    "download file success: $imagePath , creativePath: $creativePath, width: $width, height: $height"
                )
                val featureApi = aiChatRoomFeatureApi
                if (featureApi != null) {
                    val chatRoomModel2: AIChatGenChatRoomModel? = chatSession.roomState.chatRoomModel
                    featureApi.addNode(
                        AIChatNodeFactory.createNodeFromImage(node, creativePath, width, height, chatRoomModel2?.isNewUser)
                    )
                }
                return
            }
        }
        throw RuntimeException("creation id must non-null")
    }

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    fun showLoadingDialog(context: Context, job: Job2, progress: Float) {
        val loadingProgressHUD = loadingDialog
        if (loadingProgressHUD == null) {
            val loadingProgressHUD2 = LoadingProgressHUD(context)
            loadingProgressHUD2.setMessage(ResourceHelper4.getStringRes(R.string.hez))
            loadingProgressHUD2.setProgress(progress, false)
            loadingProgressHUD2.setDimmed(false)
            loadingProgressHUD2.setDismissOnComplete(true)
            loadingProgressHUD2.setCanceledOnTouchOutside(false)
            loadingProgressHUD2.onCancel = JobCancelHandler(job)
            ViewUtils2.showDialog(loadingProgressHUD2)
            loadingDialog = loadingProgressHUD2
        } else {
            loadingProgressHUD.setProgress(progress, false)
            val loadingProgressHUD3 = loadingDialog
            if (loadingProgressHUD3 != null) {
                ViewUtils2.showDialog(loadingProgressHUD3)
                return
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScopeFactory2.cancel(scope, null)
    }

    override fun requestGenerate(context: Context, url: String, source: String, node: AIChatGenNode): ValueState<GenericTag<String>> {
        val state: MutableValueState<GenericTag<String>> = StateFlowSymbols.of(LoadIdle)
        scope.launchJob(DispatcherHolder.dispatcher) {
            val session = chatSession
            val chatRoomModel: AIChatGenChatRoomModel? = chatSession.roomState.chatRoomModel
            val action = if (chatRoomModel?.entranceType == "comment") "add_to_comment" else "post"
            AiChatReporter.reportFunctionSelect(session, action, source, node)
            AnalyticsTracker2.startDuration("ai_chat_image_download_duration", url)
            val download = fileService.download(url, ".png", 3)
            val downloadFlow = FlowUtils.runOn(
                DownloadResultFlow(download, this@AiChatSaveComponent, node, url),
                CoroutineDispatchers.defaultDispatcher
            )
            ActionFlow(EmptyFlowAction(null), downloadFlow, 1)
                .collect(SaveResultCollector(state, url, this@AiChatSaveComponent, context, this))
        }.invokeOnCompletion(AwS98S1200000_23(url, this, state, 1))
        return state
    }

    override fun requestRegenerate(context: Context, url: String, extension: String, source: String, node: AIChatGenNode): ValueState<GenericTag<String>> {
        val currentTimeMillis = System.currentTimeMillis()
        AiChatReporter.reportFunctionSelect(chatSession, "download", source, node)
        AnalyticsTracker2.startDuration("ai_chat_image_save_local_duration", url)
        val saveStatus = requestSaveStatus(url) as MutableValueState<GenericTag<String>>
        // Only start a new save when none is in progress for this url
        if (saveStatus.value !is IntLoadingProgress) {
            val download = requestChatPage(url, extension, 3)
            val saveFlow = BlockFlow(SaveToGalleryFlow(download, null, context))
            val saveCoroutine = SaveToGalleryCoroutine(saveStatus, context, this, source, currentTimeMillis, node, url, null)
            FlowUtils.collectIn(EachFlow(saveCoroutine, saveFlow), lifecycleScope)
        }
        return saveStatus
    }

    companion object
}
