/*
 * Resolves a Gecko resource load by turning the input into a GeckoLoadInput, rejecting disabled or
 * channel-less requests, then picking a strategy from a dynamic mode number. The mode comes from
 * the input, else from a "dynamic" query parameter, and with neither the load goes straight to
 * loadFromLocal. Mode 0 loads locally, 1 prepares and loads dynamically, 2 loads dynamically at
 * once, and 3 prepares, loads locally and asks for a channel update. loadSync wraps loadAsync with
 * a latch and a timeout.
 */
package app.ui

import android.net.Uri
import com.bytedance.ies.bullet.service.base.resourceloader.config.GeckoConfig
import com.bytedance.ies.bullet.service.base.resourceloader.config.IXResourceLoader
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.jvm.functions.Function1

abstract class GeckoResourceLoader2 : IXResourceLoader() {
    /**
     * Callbacks are invoked here or by the helpers it delegates to; mode values outside 0 to 3
     * return without calling either, which leaves loadSync waiting for its timeout.
     */
    final override fun loadAsync(
        result: ResourceLoadResult,
        input: ResourceLoadInput,
        onSuccess: Function1<ResourceLoadResult, Unit>,
        onFail: Function1<Throwable, Unit>
    ) {
        val geckoInput: GeckoLoadInput
        // Other input types are copied via copyFrom into a new GeckoLoadInput built from the same
        // access key, so the Gecko-only fields below can be read.
        if (input is GeckoLoadInput) {
            geckoInput = input
        } else {
            geckoInput = GeckoLoadInput(input.accessKey)
            geckoInput.copyFrom(input)
        }
        // Works only when the concrete class is a GeckoXResourceLoader; any other subclass throws
        // ClassCastException here.
        val loader = this as GeckoXResourceLoader
        val tracker = LoadTracker()
        val startMessage = "start to async load  channel = " + geckoInput.channel + ",bundle = " + geckoInput.bundle + " from gecko"
        loader.printLog(startMessage, LogLevel.I, "")
        // A disabled input fails at once; a GeckoLoadResult also gets the reason stored in its
        // message.
        if (!geckoInput.geckoEnabled) {
            if (result !is GeckoLoadResult) {
                onFail.invoke(IllegalStateException("gecko disable"))
                return
            }
            result.message = "gecko disable"
            val report = JSONObject()
            report.put("name", loader.loaderName)
            report.put("status", "failed")
            report.put("detail", result.message)
            onFail.invoke(IllegalStateException(result.message))
            return
        }
        // Channel and bundle default to empty strings, and only non-empty input values are taken
        // over.
        val channelEmpty = geckoInput.channel.length == 0
        var bundle = ""
        val channel: String
        if (channelEmpty) {
            channel = ""
        } else {
            channel = geckoInput.channel
        }
        if (geckoInput.bundle.length != 0) {
            bundle = geckoInput.bundle
        }
        // With no channel, a file that findGeckoFile locates on disk still counts as success and
        // is marked as coming from DISK; otherwise the load fails.
        if (channel.length == 0) {
            val geckoFile = loader.findGeckoFile(null, geckoInput, channel)
            if (geckoFile != null) {
                val fileInfo = geckoFile.fileInfo
                if (fileInfo != null && fileInfo.file.exists()) {
                    result.filePath = fileInfo.file.absolutePath
                    result.from = ResourceFrom.DISK
                    onSuccess.invoke(result)
                    return
                }
            }
            // A plain result fails with a fixed message, while a GeckoLoadResult carries
            // "GFM:Channel/Bundle invalid" in both its message and the exception.
            if (result !is GeckoLoadResult) {
                onFail.invoke(IllegalArgumentException("channel is empty for gecko"))
                return
            }
            result.message = "GFM:Channel/Bundle invalid"
            val report = JSONObject()
            report.put("name", loader.loaderName)
            report.put("status", "failed")
            report.put("detail", result.message)
            onFail.invoke(IllegalArgumentException(result.message))
            return
        }
        val inputAccessKey = geckoInput.accessKey
        // An empty access key is only logged; the provider is still asked with it, and from here
        // on the config's accessKey is the one used.
        if (inputAccessKey.length == 0) {
            loader.printLog("config accessKey not found, using default", LogLevel.D, "")
        }
        val config: GeckoConfig = GeckoConfigProvider.getConfig(GeckoServiceAdapter.INSTANCE.adapt(loader.getService()), inputAccessKey)
        val accessKey = config.accessKey
        loader.printLog("accessKey=" + accessKey + ", channel=" + channel + ", bundle=" + bundle, LogLevel.I, "")
        // runCatching turns any failure while reading or parsing the "dynamic" parameter into
        // null.
        val urlDynamic: Int? = runCatching {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(null, "dynamic")
                ?.let { CastIntegerProtector.parseInt(it) }
        }.getOrNull()
        val configDynamic = geckoInput.dynamic
        val dynamic: Int
        // The input's dynamic value wins, the query value is used only when the input has none,
        // and with both null the load is local only.
        if (configDynamic == null) {
            if (urlDynamic == null) {
                loader.loadFromLocal(result, geckoInput, channel, bundle, onFail)
                return
            }
            dynamic = urlDynamic
        } else {
            dynamic = configDynamic
        }
        // dynamic modes: 0 local only, 1 update, 2 dynamic load, 3 local then update
        if (dynamic != 0) {
            if (dynamic != 1) {
                // Mode 2 goes to loadWithDynamic directly, skipping the depender preparation that
                // modes 1 and 3 get.
                if (dynamic == 2) {
                    loader.loadWithDynamic(result, geckoInput, channel, bundle, dynamic.toString(),
                        { loaded: ResourceLoadResult -> onSuccess.invoke(loaded) },
                        { error: Throwable -> onFail.invoke(error) })
                    return
                }
                // Any value other than 0 to 3 ends here with no callback.
                if (dynamic != 3) {
                    return
                }
            }
            val loaderDepender = config.loaderDepender
            config.offlineDir
            config.accessKey
            loaderDepender.prepare()
            val uri: Uri = GeckoUriHelper.buildUri(channel)
            // Mode 3 starts the local load and then the channel update; the update reports to
            // GeckoUpdateListener rather than to this call's callbacks.
            if (dynamic == 3) {
                { loaded: ResourceLoadResult -> onSuccess.invoke(loaded) }
                loader.loadFromLocal(result, geckoInput, channel, bundle, { error: Throwable -> onFail.invoke(error) })
                loader.updateChannel(uri, geckoInput, GeckoUpdateListener(loader, dynamic, channel, bundle))
                return
            }
            // Mode 1 reaches the dynamic load after preparation, passing "1" as the mode string.
            loader.loadWithDynamic(result, geckoInput, channel, bundle, dynamic.toString(),
                { loaded: ResourceLoadResult -> onSuccess.invoke(loaded) },
                { error: Throwable -> onFail.invoke(error) })
            return
        }
        // Mode 0 loads from local disk only.
        loader.loadFromLocal(result, geckoInput, channel, bundle, onFail)
    }

    @Throws(InterruptedException::class)
    final override fun loadSync(result: ResourceLoadResult, input: ResourceLoadInput): ResourceLoadResult? {
        var loadInput = input
        if (loadInput !is GeckoLoadInput) {
            val converted: ResourceLoadInput = GeckoLoadInput(loadInput.accessKey)
            converted.copyFrom(loadInput)
            loadInput = converted
        }
        printLog("start to loadSync load  channel = " + loadInput.channel + ",bundle = " + loadInput.bundle + " from gecko", LogLevel.I, "")
        var loaded: ResourceLoadResult? = null
        val latch = CountDownLatch(1)
        loadAsync(result, loadInput, { res ->
            loaded = res
            latch.countDown()
        }, {
            // Failure only releases the latch, so the caller gets null for both failure and
            // timeout.
            latch.countDown()
        })
        // The await result is ignored; if the timeout passes first, loaded is still null and null
        // is returned.
        latch.await(loadInput.loadTimeout, TimeUnit.MILLISECONDS)
        return loaded
    }
}
