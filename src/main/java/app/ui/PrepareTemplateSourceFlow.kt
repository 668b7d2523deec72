/*
 * Starts one template preparation and turns its callbacks into AutoCutState messages on the given
 * producer, with at most one terminal result. prepareTemplateSourceAsFlow creates the shared state
 * (the template and media-list boxes plus the emitted and finished flags) and hands it to a
 * TemplatePrepareListener3 that it passes to CutSourceFactory.prepare. The listener fills those
 * boxes and calls applyTemplateIfReady. That method proceeds only once both the template and the
 * media list are present, then applies the media to the template and saves a draft. emitResult is
 * the single gate for results: the first caller sends and closes the producer, and later callers
 * do nothing.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.cut_ui.CutSource
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class PrepareTemplateSourceFlow2(
    private val cutSource: CutSource,
    private val templateId: String,
    private val templateUrl: String,
    private val metaList: List<MetaExt>,
    private val context: Context,
    private val cutsamePublishLifecycleOwner: LifecycleOwner,
    private val cutSameType: Int,
    private val category: String,
    private val autoPlay: Boolean,
    private val circle: Boolean,
    private val effect: EffectPlatform2?,
    private val compressConfig: MetaCompressTask,
    private val creationId: String,
) {
    /**
     * The TraceLogger end call is reached only after awaitClose2 returns. The block passed to
     * awaitClose2 cancels the preparation for this cutSource and compressConfig through
     * CutSourceFactory.cancelPrepare.
     */
    suspend fun prepareTemplateSourceAsFlow(
        producer: CoroutineScope2<AutoCutState>,
    ) {
        TraceLogger.begin("AutoCutTemplateUtils@43a9.prepareTemplateSourceAsFlow$1")
        val logMessage = buildString {
            append("AutoCutTemplateUtils ----------- prepareTemplateSourceExt: start, templateId = ")
            append(templateId)
            append(", templateUrl=")
            append(templateUrl)
        }
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, logMessage)
        // These boxes and flags are shared by reference with the listener and the compress
        // callback it creates. onSuccess fills templateRef, and metaListRef is handed to the
        // compress callback. emitted guards the one terminal result, and finished guards the body
        // of applyTemplateIfReady.
        val templateRef = ValueBox<NLETemplateModel?>()
        val metaListRef = ValueBox<List<MetaExt>?>()
        val emitted = AtomicBoolean(false)
        val finished = AtomicBoolean(false)
        // The media list is registered under cutSource before prepare is called.
        // applyTemplateIfReady or the listener's onError removes the entry again.
        CutSourceFactory.templateMetaMap[cutSource] = metaList
        CutSourceFactory.prepare(
            cutSource = cutSource,
            context = context,
            category = category,
            autoPlay = autoPlay,
            cutSameType = cutSameType,
            circle = circle,
            nlePrepareListener = TemplatePrepareListener3(
                templateId,
                templateUrl,
                cutSource,
                cutSameType,
                producer,
                compressConfig,
                metaList,
                creationId,
                effect,
                metaListRef,
                emitted,
                finished,
                templateRef,
                context,
                circle
            ),
            postStatus = CutsameTemplateReporter(
                cutSourceNameByType = "autocut_capcut",
                eventIdentifier = templateId,
                sceneCode = 4,
            ).also {
                // also sends the AUTOCUT_LIST report at once, before prepare receives the reporter
                // as postStatus.
                it.report(
                    cutsameType = cutSameType,
                    report = CutsameReportType.AUTOCUT_LIST.value
                )
            },
            tag = cutsamePublishLifecycleOwner
        )
        awaitClose2(producer) {
            CutSourceFactory.cancelPrepare(
                cutSource,
                compressConfig

            )
        }
        TraceLogger.end("AutoCutTemplateUtils@43a9.prepareTemplateSourceAsFlow$1")
    }

    companion object {
        // Applies the compressed media to the template once both the template and the media list are ready.
        @JvmStatic
        @Synchronized
        fun applyTemplateIfReady(
            cutSameType: Int,
            context: Context,
            cutSource: CutSource,
            creationId: String,
            emitted: AtomicBoolean,
            finished: AtomicBoolean,
            templateRef: ValueBox<NLETemplateModel?>,
            metaListRef: ValueBox<List<MetaExt>?>,
            producer: CoroutineScope2<AutoCutState>,
            circle: Boolean
        ) {
            // If emitted is set, a result such as an onError failure has already gone out, so no
            // apply work is done.
            if (emitted.get()) {
                return
            }
            // finished acts as a try-lock on top of @Synchronized. For example, onSuccess arrives
            // while metaListRef is still null: finished flips to true, the null check resets it
            // and the call returns. A later call with both boxes set proceeds and leaves finished
            // true, so any further call stops here.
            if (!finished.compareAndSet(false, true)) {
                return
            }
            val templateModel = templateRef.element
            val metaList = metaListRef.element
            if (templateModel == null || metaList == null) {
                // Not ready yet; let the other callback try again.
                finished.set(false)
                return
            }
            // The entry is removed only once both inputs are ready. The logged size counts the
            // entries still registered.
            CutSourceFactory.templateMetaMap.remove(cutSource)
            AutoCutLauncher.log(
                LogLevel.LEVEL_DEBUG,
                buildString {
                    append("AutoCutTemplateUtils template source response templateMetaMap size=")
                    append(CutSourceFactory.templateMetaMap.size)
                },
            )
            // Every path is checked before any progress state is sent. The first invalid path ends
            // the run with error code 4 and leaves finished set.
            for (ext in metaList) {
                if (!FileUtils5.isValidPath(ext.path)) {
                    AutoCutLauncher.log(
                        LogLevel.LEVEL_ERROR,
                        buildString {
                            append("AutoCutTemplateUtils -----------prepareTemplateSource: fail, checkCompress error, path = ")
                            append(ext.path)
                        },
                    )
                    emitResult(emitted, producer, AutoCutErrorEvent(4, "", "checkCompress error", HashMap()))
                    return
                }
            }
            // FillMediaStartedState and FillMediaDoneState bracket the apply step.
            producer.send(FillMediaStartedState)
            // For PUGC templates, creative info stored for creationId is merged into the template
            // when it is found. Otherwise the template is used as is.
            if (cutSameType == TemplateType.PUGC_TEMPLATE.value) {
                val creativeInfo = CutSourceFactory
                    .getCreativeInfo(creationId)
                if (creativeInfo != null) {
                    CutSourceFactory.applyCreativeInfo(
                        templateModel,
                        creativeInfo,
                    )
                }
            }
            AutoCutHelper.markTemplate(templateModel)
            // Builds one segment per media entry, in list order. The resource type follows
            // isVideo, and ext.duration fills both the duration and end positions, with 0 as the
            // start.
            val segmentInfoList = ArrayList<TemplateSegment>(
                CollectionUtils.collectionSizeOrDefault(metaList, 10),
            )
            for (ext in metaList) {
                segmentInfoList.add(
                    TemplateSegment(
                        ext.path,
                        if (ext.isVideo) ResourceType3.VIDEO else ResourceType3.IMAGE,
                        ext.duration,
                        1.0f,
                        0L,
                        ext.duration,
                        null,
                        run {
                            // createTime must be non-null here. Only a positive value goes into
                            // the extra map under "create_time", so a value of 0 or below yields
                            // an empty map.
                            val createTime = ext.createTime
                            if (createTime!! <= 0L) {
                                LinkedHashMap()
                            } else {
                                mutableMapOf("create_time" to createTime)
                            }
                        },
                        64
                    ),
                )
            }
            // The video info cache is refreshed for each segment path before the template is
            // applied.
            segmentInfoList.forEach {
                ServiceLocator30.getInstance().getVideoService().updateVideoInfoCache(it.path)
            }
            // Both branches call the apply service only when pluggableSpi returns one, so nothing
            // is applied when it is absent. The feature check chooses the CIRCLE_V2 policy with
            // flag true, or NONE with flag false.
            if (MagicFeatureChecker.isEnabled()) {
                pluggableSpi(ITemplateApplyService::class.java)?.applyTemplate(
                    templateModel,
                    segmentInfoList,
                    ApplyScene.AUTOCUT,
                    TemplateTypeLookup.getTemplateTypeByCode(cutSameType),
                    context,
                    ApplyPolicy.CIRCLE_V2,
                    true,
                    circle,
                    false
                )
            } else {
                pluggableSpi(ITemplateApplyService::class.java)?.applyTemplate(
                    templateRef.element,
                    segmentInfoList,
                    ApplyScene.AUTOCUT,
                    TemplateTypeLookup.getTemplateTypeByCode(cutSameType),
                    context,
                    ApplyPolicy.NONE,
                    false,
                    circle,
                    false
                )
            }
            // The saved draft model is what the success event carries.
            val model = NLETemplateModel.saveToDraft(templateRef.element)
            AutoCutLauncher.log(
                LogLevel.LEVEL_INFO,
                "AutoCutTemplateUtils -----------prepareTemplateSource: end ------------",
            )
            producer.send(FillMediaDoneState)
            emitResult(emitted, producer, AutoCutSuccessEvent(model, HashMap()))
        }

        fun emitResult(
            b: AtomicBoolean,
            p: CoroutineScope2<in AutoCutState>,
            result: AutoCutState,
        ) {
            // Suppose an error and a success both arrive: the first compareAndSet flips false to
            // true and that caller sends. The second caller sees true and skips, so the producer
            // gets one result and is closed once.
            if (b.compareAndSet(
                    false,
                    true
                )
            ) {
                p.send(result)
                p.close(null)
            }
        }
    }
}
