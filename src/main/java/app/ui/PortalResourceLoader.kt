/*
 * Fetches the portal page model for a merchant and parses it, acting as a StellarModelBridge, with
 * a timeout read once per instance. load gathers biometric, region, locale and screen data into a
 * WelcomePageRequest and sends it through TTPayApi under bridgeName. It reports request and parse
 * durations to the optional listener and maps the raw JSON into an ApiResponse.
 */
package app.ui

import android.os.Build
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk
import com.bytedance.pipo.ttpay.network.TTPayApi
import com.bytedance.pipo.ttpay.network.WelcomePageRequest
import com.bytedance.pipo.ttpay.network.Wrapper
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import kotlinx.coroutines.withTimeout

class PortalResourceLoader(
    val merchantId: String,
    private val bridgeName: String
) : StellarModelBridge {

    override fun getBridgeName(): String = bridgeName

    /**
     * Read from TimeoutRegistry on first use, then reused for every later load on this instance.
     */
    private val timeoutMillis by lazy { TimeoutRegistry.getTimeout(TimeoutKeys.PREFETCH_MODEL_TIMEOUT) }

    override suspend fun load(
        isPullRefresh: Boolean,
        sceneFrom: String,
        listener: ModelGenerateCallback?
    ): ApiResponse<BaseResponse<StellarChunk>>? {
        // If the whole block runs longer than timeoutMillis, withTimeout cancels it and throws
        // TimeoutCancellationException instead of returning.
        return withTimeout(timeoutMillis) {
            val start = System.currentTimeMillis()
            val appContext = PipoServices.getContext().applicationContext
            val biometricType = BiometricHelper.get(appContext).getBiometricType()
            // Biometrics count only on API level P or later, and only when the helper reports type
            // 0 or 11.
            val supportsBiometrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    (biometricType == 0 || biometricType == 11)

            // When buildExtraJson returns null, the literal {} is sent, and it never carries
            // biometric_type.
            val extraData = PinEncryptor.buildExtraJson("")?.apply {
                if (supportsBiometrics) {
                    put("biometric_type", "general")
                }
            }?.toJsonString() ?: "{}"
            val regionCode = PipoServices.getRegionService().getCurrentRegionCode()
            val lang = PipoServices.getLocaleService().getCurrentLocaleStr(appContext)
            val screenInfo = ScreenInfoCollector.collectScreenInfo(appContext)
            val refreshFlag = if (isPullRefresh) "1" else "0"
            // refresh is added to the screen map and replaces any refresh key already in it.
            val extraInfo = screenInfo + mapOf("refresh" to refreshFlag)

            val request = WelcomePageRequest(
                bizParam = null,
                merchantId = merchantId,
                region = regionCode,
                lang = lang,
                extraData = extraData,
                delviceInfo = null,
                sceneFrom = sceneFrom,
                extraInfo = extraInfo
            )
            // A missing API or a null response makes load return null rather than a failure.
            val response = TTPayApi.getApi()?.getPortalPage(
                bridgeName,
                Wrapper(request)
            )
            // The reported time starts at start, so it covers building the request as well as the
            // network call.
            listener?.onRequestCompleted(System.currentTimeMillis() - start)
            val result = response?.let {
                if (it.isSuccessful) {
                    val rawJson = it.data as String
                    var parsed: BaseResponse<StellarChunk>? = null
                    // A parse failure is swallowed: parsed stays null, onParsed is skipped, and a
                    // success whose fields are all null is still returned.
                    runCatching {
                        val parseStart = System.currentTimeMillis()
                        parsed = JsonUtils.fromJson(
                            rawJson,
                            object : PipoTypeToken<BaseResponse<StellarChunk>>() {}.type
                        )
                        listener?.onParsed(System.currentTimeMillis() - parseStart)
                    }
                    ApiResponse.success(BaseResponse<StellarChunk>().apply {
                        this.errorCode = parsed?.errorCode
                        this.errorMessage = parsed?.errorMessage
                        this.resultCode = parsed?.resultCode
                        this.data = parsed?.data
                    }, it.extra)
                } else {
                    ApiResponse.failure(it.error, it.extra)
                }
            }
            result
        }
    }
}
