package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import com.ss.android.ugc.aweme.pipo.IPipoService
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean

object PipoSparkHelper {

    /**
     * Set by the first call to initPipoServices whether or not setup then succeeds. A call made
     * while the feature is disabled, or one whose registration throws, is therefore never retried.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Holds the client ids of hosts to close, with the most recent on top; forEach walks it from
     * bottom to top.
     */
    private val openPages: Stack<String> = Stack()

    fun initPipoServices() {
        if (!initialized.compareAndSet(false, true)) return

        // Step 1: Check that the BNPL feature is enabled
        val pipoService = pluggableSpi(IPipoService::class.java)
        if (pipoService == null || !pipoService.isEnabled(DynamicFeature2.BNPL)) return

        // Step 2: Register bridge classes
        val bnplService = pluggableSpi(IBNPLService::class.java)
        // Each bridge class is registered with a null second argument and 6. A null service or a
        // null class list registers nothing.
        bnplService?.getBridgeClasses()?.forEach { bridgeClass ->
            ChatApiDispatcher.registerBridge(bridgeClass, null, 6)
        }

        // Step 3: Register the BNPL Spark plugin
        try {
            LynxViewFactory.registerPlugin(BnplSparkPlugin())

            // Step 4: Initialize the Spark container service
            val containerService = pluggableSpi(IPipoContainerService::class.java)
            containerService?.init()
            // onReady runs after init on the same service instance, and both calls are skipped
            // when no container service is found.
            containerService?.onReady(BnplSparkPlugin.readyCallback)
        } catch (e: Throwable) {
            // Registration failures are ignored
        }
    }

    fun openSparkPage(
        context: Context,
        url: String,
        params: Map<String, String>,
        immersive: Boolean
    ) {
        // An empty URL returns at once, without building a context or opening anything.
        if (url.isEmpty()) return

        val sparkContext = SparkContext().apply {
            setUrl(url)
            // Only immersive pages switch off the transition animation; other pages keep the
            // context's default.
            if (immersive) setAnimation(NoAnimation())
            setParams(params)
            // Pass the current user id as tt_uid
            setParams(mutableMapOf("tt_uid" to PipoUidUtils.getUidOrDefault()))
        }
        LynxViewFactory(context, sparkContext).open()
    }

    fun closeAllPages() {
        // Closes every tracked host and skips ids whose host no longer exists, then empties the
        // stack.
        openPages.forEach { clientId ->
            SparkContext.getHost(clientId)?.close()
        }
        openPages.clear()
    }

    fun closeOtherPages() {
        if (openPages.isEmpty()) return

        // Only the top id survives. If the same id also appears lower in the stack it is spared
        // too and collapses into the one re-pushed entry; for example, [a, b, a] closes b and
        // leaves [a].
        val topPage = openPages.peek()
        openPages.forEach { clientId ->
            if (clientId != topPage) {
                SparkContext.getHost(clientId)?.close()
            }
        }
        openPages.clear()
        openPages.push(topPage)
    }

    fun buildWebviewUrl(
        source: String,
        uiType: String,
        channel: String,
        tokenVar: String,
        uid: String?,
        extraParams: Map<String, String>?,
        translucentNavBar: Boolean,
        preventBackPress: Boolean
    ): String {
        val base = UriProtector.parse(source)
        val regionStr = if (UriProtector.getQueryParameterNames(base).contains("priority_region")) {
            source
        } else {
            val regionCode = PipoServices.getRegionService().getCurrentRegionCode()
            base.buildUpon().appendQueryParameter("priority_region", regionCode).build().toString()
        }

        // Each step takes a pooled builder and releases it back as a string
        fun appendRegion(base: String) =
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("aweme://webview/?url=")
                    .append(Uri.encode(base))
            )

        // With a translucent bar the link gets hide_nav_bar=1; otherwise it gets a title made of a
        // single space.
        fun appendNavBar1(base: String): String {
            return if (translucentNavBar) {
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&hide_nav_bar=1"))
            } else {
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&title= "))
            }
        }

        fun appendPreventBack(base: String): String {
            return if (preventBackPress) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append(base)
                        .append("&block_back_press=1")
                )
            } else {
                base
            }
        }

        fun appendTarget(base: String): String {
            // An empty channel adds neither business_from nor target_handler; a non-empty channel
            // sets both to the same value.
            return if (channel.isNotEmpty()) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append(base)
                        .append("&business_from=").append(channel)
                        .append("&target_handler=").append(channel)
                )
            } else {
                base
            }
        }

        fun appendLoading(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&insert_loading_below_kitview=1"))

        fun appendSpark(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&spark_perf_bid=pipo_spark_biz"))

        fun appendBdhmBid(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&bdhm_bid=").append(uiType))

        fun appendKeyboard(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&keyboard_adjust=2"))

        fun appendKeyboardCompat(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&keyboard_compat=1"))

        fun appendSession(base: String) =
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&session_id=").append(PipoSessionHelper.getLegacyToken(tokenVar)))

        fun appendSessionRegion(base: String): String {
            // priority_region is always appended to the outer link, left empty when there is no
            // TTS_BNPL session or no region in it. It is separate from the priority_region encoded
            // inside the url parameter.
            val builder = StringBuilderUtils.newBuilder().append(base).append("&priority_region=")
            val session = PipoSessionHelper.getSession("TTS_BNPL")
            val regionId = session?.priorityRegion.orEmpty()
            return StringBuilderUtils.release(builder.append(regionId))
        }

        fun appendUid(base: String): String {
            return if (uid != null) {
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(base).append("&source_btm_token=").append(uid))
            } else {
                base
            }
        }

        val uri = UriProtector.parse(
            appendUid(
                appendSessionRegion(appendSession(appendKeyboardCompat(appendKeyboard(
                    appendBdhmBid(appendSpark(appendLoading(appendTarget(appendPreventBack(appendNavBar1(appendRegion(regionStr)))))))))))
            )
        )

        // Extras are added one at a time through UriParamUtils, in the map's iteration order. A
        // null map returns the parsed link rebuilt without changes.
        return if (extraParams != null) {
            extraParams.entries.fold(uri) { acc, entry ->
                UriParamUtils.appendParam(acc, entry.key, entry.value)
            }.buildUpon().build().toString()
        } else {
            uri.buildUpon().build().toString()
        }
    }
}
