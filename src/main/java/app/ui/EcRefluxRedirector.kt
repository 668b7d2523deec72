/*
 * Decides whether an incoming reflux link should be redirected to a schema configured by an
 * experiment, and can open that route. tryRedirect reads the experiment model and finds the
 * redirect key value on the URI or on the URI nested in params_url. It then picks a redirect
 * config and checks the shop-tab and mall preconditions, returning a flag with a reason string.
 * Only when realRedirect is true does it build the final schema. mergeDynamicParams substitutes
 * placeholders taken from a JSON query parameter. resolveShopTabSchema also inserts a timestamp
 * and launches background prefetches for the cover and video list named in the nested mall target
 * schema.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetRes
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.sharevideo.libra.EcUgSharedVideoRefluxConfigExperiment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS96S1000000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object EcRefluxRedirector {

    // Returns whether the redirect applies, together with the reason
    fun tryRedirect(activity: Activity, uri: Uri, realRedirect: Boolean): Pair<Boolean, String> {
        // Any throwable raised in this block, including a failed cast or a routing error, becomes
        // a false result. Its reason is the exception message, or "fail" when there is none, so
        // the caller always gets a pair back.
        return try {
            val modelVal = EcUgSharedVideoRefluxConfigExperiment.lazyConfig
            val model = modelVal.value
                    as EcUgSharedVideoRefluxConfigExperiment.EcUgSharedVideoRefluxConfigModel
            // Comparing with true treats a null flag as disabled.
            if (model.enableRedirect != true) return false to "enable_redirect false"

            val redirectKey = model.redirectKey
            if (redirectKey.isNullOrBlank()) return false to "redirect_key null"

            var targetUri = uri
            val key = redirectKey

            // The key is first looked up on the URI itself. If it is missing there, the URI in
            // params_url replaces targetUri, so the later checks and substitutions read that inner
            // URI.
            var redirectKeyValue = targetUri.getQueryParameter(key)
            if (redirectKeyValue.isNullOrBlank()) {
                val paramsUrl = targetUri.getQueryParameter("params_url")
                if (!paramsUrl.isNullOrBlank()) {
                    targetUri = UriProtector.parse(paramsUrl)
                    redirectKeyValue = targetUri.getQueryParameter(key)
                }
            }
            if (redirectKeyValue.isNullOrBlank()) return false to "no redirect_key"

            val constKey = model.constRedirectKey
            // A non-empty constRedirectKey overrides the value taken from the link as the config
            // lookup key. For example, with constRedirectKey set to shop_tab_video, that config is
            // chosen whatever value the link carries.
            val configKey = if (StringParser.isNotEmpty(constKey)) {
                model.constRedirectKey
            } else {
                redirectKeyValue
            }

            val configMap = model.redirectConfig
            val config = configMap?.get(configKey)
            if (config == null) return false to "redirect_config null"

            val schema = config.redirectSchema
            if (schema.isNullOrBlank()) return false to "redirect_schema null"

            // The shop_tab_video config applies only when the target URI's text contains
            // placeholder_origin_cover, which is the one dynamic key that mergeDynamicParams
            // URL-encodes.
            if (configKey == "shop_tab_video" &&
                !targetUri.toString().contains("placeholder_origin_cover")
            ) {
                return false to "no placeholder cover"
            }

            // A null needMall counts as not needed. When it is true, the mall service must report
            // that the mall tab is shown.
            if (config.needMall == true &&
                !ServiceManager.get()
                    .getService(IECommerceMallService::class.java)
                    .shouldShowMall2TabOrTopTab()
            ) {
                return false to "no mall"
            }

            // With realRedirect false the method only checks eligibility and returns success
            // without navigating.
            if (realRedirect) {
                val dynamicParamsKey = (modelVal.value
                        as EcUgSharedVideoRefluxConfigExperiment.EcUgSharedVideoRefluxConfigModel)
                        .dynamicParamsKey
                // Shop tab video schemas get the timestamp and prefetch handling, while all others
                // get only the placeholder merge.
                val finalSchema = if (configKey == "shop_tab_video") {
                    resolveShopTabSchema(targetUri, dynamicParamsKey, schema!!)
                } else {
                    mergeDynamicParams(targetUri, dynamicParamsKey, schema!!)
                }
                // The route is opened first, and the final schema is logged after it.
                SmartRouter.buildRoute(activity, finalSchema).open()
                Logger16.log(AwS96S1000000_18(finalSchema, 6))
            }
            true to "success"
        } catch (t: Throwable) {
            false to (t.message ?: "fail")
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun resolveShopTabSchema(
        uri: Uri,
        dynamicParamsKey: String?,
        schema: String
    ): String {
        var finalSchema = schema

        // Each placeholder name is replaced as plain text. Here placeholder_t_open_schema becomes
        // the current time in epoch milliseconds.
        val placeholderValues = mapOf(
            "placeholder_t_open_schema" to System.currentTimeMillis()
        )
        for ((placeholder, value) in placeholderValues) {
            finalSchema = finalSchema.replace(placeholder, value.toString())
        }

        // Dynamic params are merged after the timestamp, so the diversion_config read below sees
        // the fully substituted schema.
        finalSchema = mergeDynamicParams(uri, dynamicParamsKey, finalSchema)

        try {
            // The merged schema is parsed again to read its diversion_config query parameter,
            // which is expected to hold a JSON object.
            val innerUri = UriProtector.parse(finalSchema).getQueryParameter("diversion_config")
            if (innerUri != null) {
                JsonParser()
                val root = JsonParser.parseString(innerUri).asJsonObject
                // The result of LJJIIJ for diversion_target_resources is handed to Gson below as a
                // list.
                val jsonArray = root.LJJIIJ("diversion_target_resources")
                if (jsonArray != null) {
                    val targetResList = try {
                        val gson = GsonProvider.getGson()
                        // The list type comes from Kotlin typeOf when the config's
                        // kotlinTypeOfEnable is true, and otherwise from a Gson TypeToken. Both
                        // describe List<DiversionTargetRes>.
                        val type: Type = if (ServiceLocator9.getConfig()?.kotlinTypeOfEnable == true) {
                            typeOf<List<DiversionTargetRes>>().javaType
                        } else {
                            object : TypeToken<List<DiversionTargetRes>>() {}.type
                        }
                        val parsed: Any? = gson.fromJson(jsonArray, type)
                        parsed as? List<*>
                    } catch (e: s) {
                        null
                    }
                    if (targetResList != null) {
                        // Only the first target whose name equals the MALL_SPARKVIEW value is
                        // used.
                        val matchTargetRes = targetResList.firstOrNull { target ->
                            (target as DiversionTargetRes).name == DiversionTargetName.MALL_SPARKVIEW.value
                        } as DiversionTargetRes?
                        if (matchTargetRes != null) {
                            val schemaNested = matchTargetRes.config?.schema
                            if (schemaNested != null) {
                                val nestedUri = UriProtector.parse(schemaNested)

                                val placeholderCover = nestedUri.getQueryParameter("placeholder_cover")
                                val detailParams = nestedUri.getQueryParameter("detail_params")

                                // Each prefetch runs in its own coroutine on a scope over the
                                // default pool. The schema is returned without waiting for either
                                // one.
                                if (placeholderCover != null) {
                                    CoroutineLauncher6.launch(
                                        CoroutineScopeFactory2.create(
                                            FastMainDispatchers.defaultPool
                                        ),
                                        null,
                                        null,
                                        CoverPrefetchTask(placeholderCover, null),
                                        3
                                    )
                                }
                                if (detailParams != null) {
                                    CoroutineLauncher6.launch(
                                        CoroutineScopeFactory2.create(
                                            FastMainDispatchers.defaultPool
                                        ),
                                        null,
                                        null,
                                        PreloadShopVideoListCoroutine(detailParams, null),
                                        3
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it propagates. Any other error is reported, and the
            // schema built so far is still returned.
            throw e
        } catch (t: Throwable) {
            ErrorReporter22.report(t)
        }

        return finalSchema
    }

    fun mergeDynamicParams(
        uri: Uri,
        dynamicParamsKey: String?,
        schema: String
    ): String {
        var finalSchema = schema
        try {
            // A blank key or a blank parameter value leaves the schema unchanged.
            if (!dynamicParamsKey.isNullOrBlank()) {
                val rawParams = uri.getQueryParameter(dynamicParamsKey)
                if (!rawParams.isNullOrBlank()) {
                    JsonParser()
                    val entries = JsonParser.parseString(rawParams).asJsonObject.entrySet()
                    if (entries != null) {
                        // Each JSON key is placeholder text that gets replaced by its string
                        // value. For example, {"placeholder_origin_cover":"a b"} replaces that
                        // text with a%20b, because only this key is URL-encoded.
                        for ((rawKey, rawValue) in entries) {
                            val v = if (rawKey == "placeholder_origin_cover") {
                                Uri.encode(rawValue.asString)
                            } else {
                                rawValue.asString
                            }
                            // Replacements run in order, so a value that contains a later key's
                            // text is itself replaced by that later key.
                            finalSchema = finalSchema.replace(rawKey, v)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // When parsing or asString fails partway, the replacements made before the error stay
            // in the returned schema.
            ErrorReporter22.report(t)
        }
        return finalSchema
    }
}
