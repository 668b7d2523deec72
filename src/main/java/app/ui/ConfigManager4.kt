/*
 * Builds the client configuration and initializes the client on demand. getConfig uses
 * double-checked locking on the class object: isInited is checked again inside the lock, so a
 * caller that waited does not repeat initClient if the first run marked the holder initialized.
 * initClient takes a snapshot from the delegate's config string, sets up defaults, a listener and
 * an interceptor chain, and stores a C2sClient in the extra map under "c2s". It then creates the
 * client and registers a follow-up init with the delegate.
 */
package app.ui

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object ConfigManager4 {
    @JvmField
    var configJson: String? = null

    @JvmStatic
    fun getConfig(): ConfigHolder132 {
        val secData = ConfigHolder132.getInstance()
        if (!secData.isInited) {
            synchronized(ConfigManager4::class.java) {
                if (!secData.isInited) {
                    val appContext = AppContextHolder7.get()
                    initClient(appContext)
                }
            }
        }
        return secData
    }

    @JvmStatic
    fun buildSnapshot(): ConfigSnapshot4 {
        // The raw string is also kept in configJson. Malformed text is reported and replaced by an
        // empty object, so the snapshot's json is never left null.
        configJson = AdTrackDependDelegate.delegate.getConfigString()
        var json: JSONObject? = null
        try {
            json = JSONObject(configJson)
        } catch (e: JSONException) {
            ErrorReporter19.report(e)
        }
        val builder = ConfigBuilder2()
        builder.isInited = false
        builder.json = json
        if (json == null) {
            builder.json = JSONObject()
        }
        return ConfigSnapshot4(builder)
    }

    @JvmStatic
    fun initClient(context: Context) {
        val clientBuilder = ClientBuilder(context)
        clientBuilder.configSnapshot = buildSnapshot()
        clientBuilder.defaultsHolder = ClientDefaults.INSTANCE
        clientBuilder.eventListener = EventCallback9()

        val chainBuilder = ChainBuilder()
        chainBuilder.fixedDns = true
        chainBuilder.dnsResolver = Serializer()
        chainBuilder.addInterceptor(AuthInterceptor.INSTANCE)

        // The API interceptor is added only when the feature flag is on, and always after
        // AuthInterceptor.
        if (ExpFlagHolderC.isFeatureEnabled()) {
            chainBuilder.addInterceptor(ApiInterceptor())
        }

        val c2sClient = C2sClient(chainBuilder)
        // The extra map is created if absent, and the cast requires any existing map to be a
        // HashMap.
        if (clientBuilder.extraMap == null) {
            clientBuilder.extraMap = HashMap<String, Any?>()
        }
        (clientBuilder.extraMap as HashMap<String, Any?>)["c2s"] = c2sClient
        clientBuilder.create()

        val configHolder = ConfigHolder132.getInstance()
        AdTrackDependDelegate.delegate.addInit(ManageListsImpl(configHolder, 1278))
    }
}
