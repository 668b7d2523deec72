/*
 * Renders a Myna template into a lazily resolved container, taking one source in fixed priority.
 * An inline templateString renders synchronously, a templateUrl is fetched asynchronously, and a
 * schema is rendered by a coroutine on the main dispatcher. The URL and schema paths show the
 * skeleton placeholder first and leave rendering to their callbacks. Any path that cannot start
 * calls scheduleRetry and reportError, which logs a "rd_pipo_stellar_render" event tagged with
 * step "myna_render".
 */
package app.ui

import Y.ARunnableS110S0100000_25
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pipo.stellar.base.card.MynaViewData
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.myna.render.render.MynaTemplateProtocol
import kotlin.jvm.internal.AwS236S0300000_25
import kotlin.jvm.internal.AwS552S0100000_25
import org.json.JSONObject

/**
 * Myna template card holder.
 *
 * Renders from an inline template (templateString), a remote template (templateUrl)
 * or a schema.
 */
class MynaCard : BaseCardHolder<MynaViewData>() {
    var isFirstBind = true
    /** Lazily resolved container that hosts the rendered Myna view. */
    val mynaContainer: Lazy<Any?> = lazy(AwS552S0100000_25(this, 1595))

    /**
     * Posts the card's fallback task on the view's handler.
     */
    fun scheduleRetry() {
        itemView?.let { HandlerHook.viewPost(it, ARunnableS110S0100000_25(this, 138)) }
    }

    override fun getLayoutId(): Int = R.layout.aay

    override fun bindData(itemView: View, data: MynaViewData, cardTheme: CardTheme?) {
        super.bindData(itemView, data, cardTheme)

        // --- 1. Check data availability ---
        val hasTemplate = (data.templateUrl?.isNotEmpty() == true) ||
            (data.schema?.isNotEmpty() == true) ||
            (data.templateString?.isNotEmpty() == true)
        // At least one source must be non-empty. This also guarantees that the schema path below
        // only runs with a non-empty schema.
        if (!hasTemplate) {
            scheduleRetry()
            reportError("myna_card_data_is_empty")
            return
        }

        // --- 2. Sync path: templateString ---
        val templateStr = data.templateString
        // The inline template wins even when templateUrl or schema is also set. This path returns
        // even on failure and never falls through to the other sources.
        if (!templateStr.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.oeo)?.let { ViewUtils5.setVisibility(8, it) }
            runCatching {
                // The card's own toString() becomes the request's dtStr.
                val request = buildTemplate(templateStr, toString())
                val startTime = System.currentTimeMillis()
                // Parsed as a JSON object, with null or empty giving an empty map. Malformed JSON
                // throws into onFailure below and is logged with the exception's toString().
                val dataMap: Map<String, Any?> = data.data
                    ?.takeIf { it.length > 0 }
                    ?.let { JsonMapConverter2.fromJsonObject(JSONObject(it)) }
                    ?: emptyMap()
                (mynaContainer.value as FrameLayout?)?.let {
                    MynaViewBuilder.createFromTemplate(it, request, dataMap,
                        RenderTrackingCallback(this, startTime, data))
                }
            }.onFailure { reportError(it.toString()) }
            return
        }

        // --- 3. Async path: templateUrl → fetch via Forest ---
        if (!data.templateUrl.isNullOrEmpty()) {
            showSkeleton(itemView, data)
            // This return cannot trigger, because the check above already proved the URL
            // non-empty.
            val templateUrl = data.templateUrl ?: return
            val fetchResult = runCatching {
                val resourceService: IResourceServiceX? = LiveSheetCache.getResourceService(null, false)
                // The template is requested as a ByteArray and handed to a callback built from
                // this card, data and itemView. Only exceptions thrown while issuing the request
                // reach the failure check below.
                resourceService?.fetchResourceAsyncIfNeed(
                    templateUrl,
                    RequestParams().apply { consumeType = ByteArray::class.java },
                    AwS236S0300000_25(this, data, itemView, 48)
                )
            }
            if (fetchResult.isFailure) { scheduleRetry(); reportError("render_fetch_exception") }
            return
        }

        // --- 4. Last resort: schema ---
        showSkeleton(itemView, data)
        val schemaUrl = data.schema
        if (schemaUrl != null) {
            val schemaResult = runCatching {
                // Runs in a fresh scope on the main dispatcher. runCatching covers only starting
                // the launch, not failures inside SchemaRenderTask.
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                    null, null, SchemaRenderTask(this, schemaUrl, data, itemView, null), 3
                )
            }
            if (schemaResult.isFailure) { scheduleRetry(); reportError("render_schema_exception") }
        }
    }

    // --- Static helpers ---
    companion object {
        @JvmStatic
        fun showSkeleton(itemView: View, data: MynaViewData?) {
            itemView.findViewById<View>(R.id.oeo)?.let { ViewUtils5.setVisibility(0, it) }
            // Both branches show oeo and us5; only us6 differs. us6 is shown only when
            // skeletonHeightMode is 2, and null data counts as not 2.
            val renderReady = data?.skeletonHeightMode == 2
            if (renderReady) {
                itemView.findViewById<View>(R.id.us5)?.let { ViewUtils5.setVisibility(0, it) }
                itemView.findViewById<View>(R.id.us6)?.let { ViewUtils5.setVisibility(0, it) }
            } else {
                itemView.findViewById<View>(R.id.us5)?.let { ViewUtils5.setVisibility(0, it) }
                itemView.findViewById<View>(R.id.us6)?.let { ViewUtils5.setVisibility(8, it) }
            }
            itemView.findViewById<LoadingView8>(R.id.us4)?.setLoading(true)
        }

        @JvmStatic
        fun buildTemplate(templateStr: String, dtStr: String): PipoRenderRequest {
            // The template JSON is deserialized into MynaTemplateProtocol with the shared Gson
            // instance, and a NoOpMynaProvider is attached before returning.
            val request = PipoRenderRequest(dtStr)
            request.templateProtocol = GsonProtectorUtils.fromJson(
                GsonProviderHolder.get().gson, templateStr, MynaTemplateProtocol::class.java
            )
            request.provider = NoOpMynaProvider()
            return request
        }

        @JvmStatic
        fun reportError(error: String) {
            val map = mapOf(
                Pair("step", "myna_render"),
                Pair("error", error)
            )
            BnplEventLogger.logEvent("rd_pipo_stellar_render", map)
        }
    }
}
