package Y

import app.ui.Consumer2
import app.ui.PrivacyCallbackRegistry
import app.ui.PrivacySettingsHolder
import app.ui.SlashCallback
import app.ui.SlashComponentRegistry
import app.ui.SlashRequestListener
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.unifiedconfig.PrivacyUnifiedConfigResponse
import kotlin.jvm.internal.AwS549S0100000_22

/**
 * Consumer shared by several callbacks, dispatched on [kind]: 0 stores fetched unified
 * privacy configs, 1 handles a slash response, 2 reports a slash update error.
 */
open class UnifiedConfigSlashConsumer(

    /** The request tag; the unified configs are only cached when it is null. */
    @JvmField var tag: String?,

    /** Config callback for kind 0, listener for kinds 1-2. */
    @JvmField var callback: Any?,

    @JvmField val kind: Int,
) : Consumer2<Any?> {

    /**
     * Any kind outside the handled values does nothing.
     */
    final override fun accept(t: Any?) = when (kind) {
        0 -> acceptUnifiedConfigs(t)
        1 -> acceptSlashResponse(t)
        2 -> acceptSlashError(t)
        else -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun acceptUnifiedConfigs(t: Any?) {
        TraceLogger.beginSection("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs$1")
        val configs = (t as PrivacyUnifiedConfigResponse).configs.orEmpty()
        // A null or empty configs string throws here, before anything is cached or any callback
        // runs.
        check(configs.isNotEmpty()) { "unified config is empty" }
        // Cache only untagged results that differ from the stored configs.
        if (tag == null && configs != PrivacySettingsHolder.unifiedConfigs) {
            PrivacySettingsHolder.unifiedConfigs = configs
            PrivacySettingsHolder.storage.putString("unified_page_config", configs)
        }
        (callback as Function1<String, Unit>?)?.invoke(configs)
        for (callback in PrivacyCallbackRegistry.listeners) {
            callback.onResult(Unit)
        }
        TraceLogger.endSection("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs$1")
    }

    fun acceptSlashResponse(t: Any?) {
        TraceLogger.beginSection("SlashDataProcessor@f64e.realRequest$1$1")
        // The response may be null; it is dispatched to the component registry before the listener
        // hears of it.
        val response = t as SlashApiResponse?
        SlashComponentRegistry.getInstance().dispatch(AwS549S0100000_22(response, 2950))
        (callback as SlashRequestListener?)?.onResponseUpdated(response, tag)
        if (response != null) {
            (callback as SlashRequestListener?)?.onResponseReceived(response, tag)
        }
        TraceLogger.endSection("SlashDataProcessor@f64e.realRequest$1$1")
    }

    fun acceptSlashError(t: Any?) {
        // The error is always reported under SlashCallback.UPDATE with the request's tag.
        TraceLogger.beginSection("SlashVm@ffe6.update$4")
        (callback as SlashRequestListener?)?.onRequestError(
            t as Throwable?,
            SlashCallback.UPDATE,
            tag,
        )
        TraceLogger.endSection("SlashVm@ffe6.update$4")
    }
}
