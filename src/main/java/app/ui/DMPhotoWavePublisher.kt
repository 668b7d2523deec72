/*
 * Builds and runs a task graph that publishes a single DM photo or sticker item. start reads the
 * edit model's DM media model to decide which optional nodes exist (cover extraction, social
 * compile and group-shot face handling). It chains them around the mandatory photo compile and
 * auth-key nodes, and attaches publish models, ids and executors to the builder as extras.
 * Listeners relay graph progress to the caller's PublishListener through the dispatcher, and
 * startNet launches the graph. start must run before reStart, which relaunches the same graph;
 * dispatchEvent does nothing until a graph exists.
 */
package app.ui

import com.ss.android.ugc.aweme.service.ICreativeSocialBridgeService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.wavepublish.experiment.EnableParallelPublishSchedulerV2Exp
import java.io.File

class DMPhotoWavePublisher(
    private val publishContext: PublishContext,
    private val publishParamsHolder: PublishParamsHolder,
    scheduler: PublishScheduler,
) : Publisher {
    /**
     * The scheduler is kept as a DependencyFactory: prepare() is called on it before each executor
     * and listener is created, and it is also passed to the graph as an extra and to the social
     * bridge.
     */
    private val dependencyFactory: DependencyFactory = scheduler
    /**
     * Null until start builds the graph.
     */
    @Volatile
    private var task: WaveGraph? = null
    private var listener: PublishListener? = null
    /**
     * Resolved on first access in start. A null service disables both the social compile node and
     * the bridge listener.
     */
    private val socialBridgeLazy = lazy {
        ServiceLocator.get().getService(ICreativeSocialBridgeService::class.java)
    }
    private val modelContainer: PublishModelContainer = PublishModelContainer(publishContext.model)
    private val editModelContainer: EditModelContainer

    init {
        // The cast throws ClassCastException when the edit model is not a VideoPublishEditModel,
        // so construction fails for any other model type.
        val editModel = publishContext.model.editModel as VideoPublishEditModel
        editModelContainer = EditModelContainer(editModel)
    }

    override fun start(listener: PublishListener?) {
        this.listener = listener
        val dmMediaModel = editModelContainer.model.creativeModel.dmMediaModel

        // 埋点
        val stickerType = if (dmMediaModel?.type == 4) StickerType.STICKER else StickerType.PHOTO
        // The tracer for this creation id is configured before begin(). Type 2 marks the item as
        // video, type 4 selects STICKER and any other or null type selects PHOTO. A null
        // synthesised flag counts as false.
        CreativeServiceHub.INSTANCE.publishService().tracerFactory().get(modelContainer.model.creationId).apply {
            setVideo(editModelContainer.model.creativeModel.dmMediaModel?.type == 2)
            setSynthesised(editModelContainer.model.creativeModel.dmMediaModel?.isSynthesised ?: false)
            setMediaType(stickerType)
            begin()
        }
        // makeThumb and faceSmashNode below both come from the group-shot check on the same
        // creative model.
        val makeThumb = DmGroupShotChecker.check(editModelContainer.model.creativeModel)
        // 缩图输出到原图同目录，文件名加 hashCode 前缀
        val scaledImagePath = if (FeatureFlags.SHRINK_IMAGE && dmMediaModel?.type != 4) {
            "${File(editModelContainer.model.outputFile ?: "").parent}${File.separator}${this.hashCode()}_${File(editModelContainer.model.outputFile ?: "").name}"
        } else null
        // For example, output /a/b/img.jpg with hashCode 123 gives the scaled path
        // /a/b/123_img.jpg and the face path /a/b/123_face_smash.jpeg. The face file goes into the
        // scaled image's directory, or into the output file's directory when scaling is off.
        val faceSmashPath =
            if (makeThumb) "${File(scaledImagePath ?: editModelContainer.model.outputFile ?: "").parent}${File.separator}${this.hashCode()}_face_smash.jpeg" else null
        val isSynthesisedImage = editModelContainer.model.creativeModel.dmMediaModel?.isSynthesised ?: false
        // A cover node exists only for type 2 or main-post media that is neither synthesised nor
        // flagged to skip cover extraction.
        val coverNode =
            if ((dmMediaModel?.type == 2 || dmMediaModel?.isFromMainPost == true)) {
                if ((!isSynthesisedImage && dmMediaModel?.skipExtractVideoCover != true)) {
                    TaskNode(
                        task = { UploadVideoCoverTask() },
                        step = PublishStep.COVER_EXTRACT
                    )
                } else {
                    null
                }
            } else {
                null
            }
        // The social compile node needs main-post, non-synthesised media and an available bridge
        // service. It uses the same default compile option as compileNode.
        val threeMixNode = if (dmMediaModel?.isFromMainPost == true && !isSynthesisedImage && socialBridgeLazy.value != null) {
            TaskNode(
                task = { SocialCompileTask(publishContext) },
                step = PublishStep.COMPILE
            ).also { it.callback = CompileDefaults.DEFAULT_OPTION }
        } else null
        val compileNode = TaskNode(
            task = { PhotoCompileTask() },
            step = PublishStep.COMPILE
        )
        compileNode.callback = CompileDefaults.DEFAULT_OPTION
        val authNode = TaskNode(
            task = { AuthKeyTask() },
            step = PublishStep.AUTH_KEY
        )
        val faceSmashNode = if (DmGroupShotChecker.check(editModelContainer.model.creativeModel)) {
            TaskNode(
                task = { GroupShotFaceTask() },
                step = PublishStep.AI_GROUP_SHOT_FACE_HANDLER
            )
        } else null

        // The first node that exists among cover, social compile and photo compile is given to the
        // builder together with authNode. The other nodes are linked in below through addDepends.
        val builder = WaveBuilder("DMPhotoWavePublisher", coverNode ?: threeMixNode ?: compileNode, authNode)
        builder.publishId = publishContext.publishId
        builder.extras.add(modelContainer)
        builder.extras.add(editModelContainer)
        builder.extras.add(PublishIdHolder(publishContext.publishId))
        builder.extras.add(publishParamsHolder)
        builder.extras.add(dependencyFactory)
        // Synthesised images encrypt the synthesised file. Other images use the scaled path,
        // falling back to the output file when scaling is off.
        builder.extras.add(
            PublishId(
                mediaType = MediaType.PHOTO,
                mediaId = modelContainer.model.creationId,
                encryptInfo = EncryptInfo(
                    path = if (isSynthesisedImage) dmMediaModel?.synthesisedFile else scaledImagePath ?: editModelContainer.model.outputFile,
                    encryptType = editModelContainer.model.encryptType
                ),
                faceSmashInfo = if (makeThumb) FaceSmashInfo(faceSmashPath) else null,
                uploadScene = editModelContainer.model.uploadScene
            )
        )
        builder.parallelEnabled = EnableParallelPublishSchedulerV2Exp.get().enable
        builder.deviceInfo = PublishDeviceInfo.get()
        dependencyFactory.prepare()
        builder.primaryExecutor = WaveExecutor(ExecutorProvider2.primaryExecutor(publishContext))
        dependencyFactory.prepare()
        builder.secondaryExecutor = WaveExecutor(ExecutorProvider2.secondaryExecutor())
        dependencyFactory.prepare()
        builder.tertiaryExecutor = WaveExecutor(ExecutorProvider2.tertiaryExecutor())
        task = builder.build()
        // The resulting order is cover, then social compile, then photo compile, skipping any
        // optional node that is absent. For example, a non-synthesised type 2 item not from the
        // main post gets cover followed by compile.
        if (threeMixNode != null && coverNode != null) {
            threeMixNode.addDepends(coverNode)
            compileNode.addDepends(threeMixNode)
        } else if (threeMixNode != null) {
            compileNode.addDepends(threeMixNode)
        } else if (coverNode != null) {
            compileNode.addDepends(coverNode)
        }
        // Group-shot face handling runs after the photo compile.
        if (faceSmashNode != null) {
            faceSmashNode.addDepends(compileNode)
        }
        // Inside apply, this is the graph's name, which is passed to the upload listener and its
        // wrapper. Both listeners dereference the caller's listener with !!, so start(null) throws
        // here.
        task!!.name.apply {
            val uploadListener = UploadListener(this, this@DMPhotoWavePublisher.listener!!)
            dependencyFactory.prepare()
            task!!.addListener(
                ThreadDispatchingWrapper(
                    this,
                    uploadListener,
                    ExecutorProvider2.dispatcher()
                )
            )
            val socialListener = SocialListener(this@DMPhotoWavePublisher.listener!!, modelContainer.model.creationId)
            dependencyFactory.prepare()
            task!!.addListener(
                ThreadDispatchingWrapper(
                    null,
                    socialListener,
                    ExecutorProvider2.dispatcher()
                )
            )
        }
        // The social bridge listener is added only when the bridge service is available.
        val threeMix = socialBridgeLazy.value
        // The bridge callback returns true while its second argument is not completed.
        if (threeMix != null) task!!.addListener(threeMix.runSocialBridgeTask(ShareParams.create(true),
            dependencyFactory, "DMPhotoWavePublisher"
        ) { t, u ->
            return@runSocialBridgeTask !u.isCompleted()
        })
        // The graph is launched only after every listener has been attached.
        task!!.startNet()
    }

    override fun dispatchEvent(event: PublishEvent<*>?) {
        task?.dispatchEvent(event)
    }

    /**
     * Relaunches the graph built by start. Calling it before start throws NullPointerException
     * from task!!.
     */
    override fun reStart() {
        task!!.startNet()
    }

    /**
     * Stop requests leave the graph untouched.
     */
    override fun onStop() {

    }

    /**
     * Together with isCancelled, this reports a fixed false whatever state the graph is in.
     */
    override fun isCompiling(): Boolean {
        return false
    }

    override fun isCancelled(): Boolean {
        return false
    }
}
