/*
 * A Runnable that picks one of three e-commerce UI tasks by taskIndex: 0 applies a blurhash bitmap
 * as an image placeholder, 1 saves a video through the download service or reuses an existing
 * media entry, and 2 builds or refreshes a pendant layer view from a schema. The untyped fields
 * target, info, callback, tag and path are read differently by each task through casts, so the
 * caller must fill them to match the index. Each task is traced with TraceLogger and swallows only
 * the throwables that ExceptionFilter accepts as recoverable.
 */
package Y

import android.graphics.drawable.BitmapDrawable
import android.view.View
import X.BlurhashCallback
import X.BlurhashLoader
import X.CardViewType
import X.DownloadCallbackAdapter
import X.DownloadListener5
import X.EventContext
import X.EventLogger22
import X.ExceptionFilter
import X.GlobalContextProvider
import X.HostActivity
import X.HybridCardModel
import X.HybridContext
import X.ImageHierarchy
import X.MediaStoreHelper
import X.PageEventFactory
import X.PendantFlags
import X.PendantLayer2
import X.PendantLayerCallback
import X.RenderProviderFactory
import X.StrongServiceHolder
import X.TraceLogger
import X.ValueBox
import X.mapOfPairs
import X.mutableMapOfPairs
import X.singletonMapOf
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.TTKECMMKGlobalContextModule
import java.util.Collections

class ARunnableS2S2300000_29 : Runnable {
    public val taskIndex:Int
    public var target:Any? = null
    public var info:Any? = null
    public var callback:Any? = null

    public var tag:String? = null
    public var path:String? = null

    constructor(target:Any?, tag:String?, info:Any?, path:String?, callback:Any?, taskIndex:Int) : super() {
        this.taskIndex = taskIndex
        this.target = target
        this.tag = tag
        this.info = info
        this.path = path
        this.callback = callback
    }

    override fun run() {
        when (taskIndex) {
            0 -> runBlurHashPlaceholder()
            1 -> runDownloadVideo()
            2 -> runInitOrUpdatePendantLayer()
        }
    }

    private fun runBlurHashPlaceholder() {
        val sectionKey = "EcomBlurHashUtilsKt@6668.setBlurHashPlaceholder\$1\$3\$msg\$1"
        TraceLogger.begin(sectionKey)
        try {
                (target as ImageHierarchy).setPlaceholder(info as BitmapDrawable?, 1)
        BlurhashLoader.postBlurhashResult(true, tag, path, callback as BlurhashCallback?)
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    private fun runDownloadVideo() {
        val sectionKey = "ECVideoDownloadUtil@4deb.downloadVideo\$1\$1"
        TraceLogger.begin(sectionKey)
        try {
                downloadVideo()
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    private fun runInitOrUpdatePendantLayer() {
        val sectionKey = "EcMixMallDiversionAssem@3af6.initOrUpdatePendantLayer\$1"
        TraceLogger.begin(sectionKey)
        try {
                initOrUpdatePendantLayer()
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun downloadVideo() {
        // Here target is the host activity, info is an optional DownloadInfo and callback is the
        // listener, and path serves as both the lookup key and the download URL.
        val activity = target as HostActivity?
        val downloadInfo = info as DownloadInfo?
        val listener = callback as DownloadListener5?

        val existingUri = MediaStoreHelper.resolveUri(activity, path)

        // When the resolved URI already exists, the listener gets that URI string and no download
        // starts, so the listener must be non-null on this path.
        if (MediaStoreHelper.isUriExisting(activity, existingUri)) {
            listener!!.onSuccess(existingUri.toString())
            return
        }

        // A supplied DownloadInfo decides the save path, and otherwise the fallback URI from the
        // media store is used as a string.
        val savePath = if (downloadInfo == null) {
            MediaStoreHelper.resolveFallbackUri(activity, path)?.toString() ?: ""
        } else {
            downloadInfo.savePath
        }

        // The adapter gets the save path so that it can report the file location back through the
        // listener.
        val iDownloadListener = DownloadCallbackAdapter(listener, savePath)

        val builder = DownloadServiceManager.getDownloadService()
            .with(tag)
        builder.url = path
        builder.path = savePath
        builder.downloadListener = iDownloadListener
        builder.scene = "ecommerce_highlight"

        // The id returned by enqueue goes to the listener, and a null listener is tolerated here.
        val taskId = builder.enqueue()
        listener?.onDownloadStarted(taskId)
    }

    fun initOrUpdatePendantLayer() {
        // target is a ValueBox whose element is the layer, and tag, info and callback carry the
        // new schema, the resolved data and the host view.
        val layer = (target as ValueBox<*>).element as PendantLayer2
        val newSchema = tag
        val resolvedData = info as Map<*, *>?
        val hostView = callback as View?

        val oldSchema = layer.schema
        // A blank or missing old schema means the layer was never set up, so this pass counts as
        // init.
        val isInit = oldSchema.isNullOrBlank()
        val isSameSchema = !isInit && layer.schema == newSchema
        PendantFlags(isInit, isSameSchema)

        // For example, old "a" with new null enters and takes the release-and-fail branch, old "a"
        // with new "a" enters and reuses the renderer, and old blank with new blank skips
        // everything.
        if (!isInit && !isSameSchema || !newSchema.isNullOrBlank()) {
            var view: View? = null
            // an already shown schema is reused without a new tracking event
            val event: EventLogger22? = if (isSameSchema) {
                null
            } else {
                // The event is tagged as init or update and records the schema, or an empty value
                // when none is given.
                val created = PageEventFactory.create(
                    "pendant_layer",
                    if (isInit) "init" else "update",
                    params = mapOfPairs(Pair("schema", newSchema ?: ""))
                )
                created.logStage(if (isInit) "init_start" else "update_start")
                created
            }
            if (!newSchema.isNullOrBlank()) {
                // A schema change tears down the old content and swaps in a fresh SPARK_LITE
                // renderer, while the same schema keeps the current one.
                if (!isSameSchema) {
                    layer.release()
                    layer.renderer = RenderProviderFactory.create(CardViewType.SPARK_LITE)
                }
                val renderer = layer.renderer
                // With no renderer, view stays null and nothing is attached.
                if (renderer != null) {
                    val context = layer.container.context
                    val globalContextMap = mapOfPairs(
                        Pair(
                            "ecGlobalContext",
                            GlobalContextProvider(
                                TTKECMMKGlobalContextModule::class.java,
                                Collections.singletonList(layer.globalContext.eventContext)
                            )
                        )
                    )
                    val serviceMap = mutableMapOfPairs(
                        Pair(HybridContext::class.java, StrongServiceHolder(layer.globalContext.hybridContext)),
                        Pair(EventContext::class.java, StrongServiceHolder(layer.globalContext.eventContext))
                    )
                    val globalContext = layer.globalContext
                    val eventContext = globalContext.eventContext
                    val extraData = singletonMapOf(Pair("shop_mix_mall_global_data", globalContext.globalData))
                    // The card model bundles the schema, data, service and global-context maps,
                    // the event context, extra data and path, and the callback receives the event
                    // and the init flag.
                    view = renderer.createView(
                        context,
                        HybridCardModel(
                            newSchema, resolvedData, serviceMap, globalContextMap, null, false,
                            eventContext, extraData, null, false, null, path, null
                        ),
                        null,
                        PendantLayerCallback(layer, newSchema, event, isInit),
                        null,
                        hostView
                    )
                }
                // Only a new view with no parent is attached, because ViewGroup.addView rejects a
                // child that already has a parent, and a same-schema refresh reuses the view
                // already in place.
                if (!isSameSchema && view != null && view.parent == null) {
                    layer.container.addView(view)
                }
            } else {
                // Reached when the new schema is blank. Here isSameSchema is false, so the event
                // was created and the failure is recorded against it.
                layer.release()
                event?.finish(if (isInit) "init_fail" else "update_fail", false, null, "schema null", null, null)
            }
        }
    }

}
