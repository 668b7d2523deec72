/*
 * Builds creator-side POI search bodies and performs two suspend calls to PoiCreatorApi.
 * buildSearchBody turns search parameters into a PoiSearchRequestBody and stores its encoded
 * payload in PoiSearchState.lastQuery, which each call overwrites. fetchCreatorConfig and
 * fetchPromoteStores each build a fresh Retrofit client with the same interceptor, bystanders and
 * zero retries. Each signs its request with buildSignature over a seconds timestamp, awaits the
 * result and reports timing to LocationNetTracker. Exceptions thrown inside their try blocks
 * become a null result.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.google.gson.n
import com.google.gson.s
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsResBystander
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorConfigRequestBody
import com.ss.android.ugc.aweme.poi.model.PoiSearchRequestBody
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.port.IAVSettingService
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PoiCreatorRequests {

    // md5 over version code, experiment salt and request timestamp
    @JvmStatic
    fun buildSignature(timestamp: Long): String {
        // Same concatenation as the other signature helpers. The timestamp unit is whatever the
        // caller passes, and both fetch methods here pass seconds.
        val raw = "${AppContextHolder.versionCode}${PoiEnableExperiment.getSignSalt()}$timestamp"
        return md5(raw)
    }

    @JvmStatic
    fun buildSearchBody(timestamp: Long, request: PoiSearchParams): PoiSearchRequestBody {
        val params = LinkedHashMap<String, Any>()
        // A failed cert or location lookup is swallowed as null, which leaves encrypt_location
        // empty rather than failing the body.
        val location = try {
            val cert = TokenCert.with("bpea-poi_search_encrypt_location_data")
            cert.auth("hyqv")
            getEncryptedLocation(request.longitude, request.latitude, cert)
        } catch (e: Throwable) {
            null
        }
        // PoiApiLocationFlag.enabled forces the empty string even when a location exists.
        val encryptLocation = if (location != null && !PoiApiLocationFlag.enabled) {
            "${location.longitude},${location.latitude}"
        } else {
            ""
        }
        params.put("encrypt_location", encryptLocation)
        request.keyword?.let {
            params.put("keywords", it)
        }
        val encodedParams = UrlQueryEncoder.encode(JsonUtils17.toJson(params))
        // Holds the payload of the most recently built body and is replaced on every call,
        // including calls from fetchPromoteStores.
        PoiSearchState.lastQuery = encodedParams

        // After extraFilter this passes searchTag and then six nulls, where the claim builder
        // passes null, sourceTag and categoryList. The language comes from ServiceManager rather
        // than a nullable lookup, and paging defaults are the same 20 and 1.
        return PoiSearchRequestBody(
            PoiServiceHolder.extraParams(),
            ServiceManager.get().getService(IAVSettingService::class.java).getAppLanguage(),
            request.regionCode,
            request.regionId,
            request.pageSizeRaw.takeIf { it > 0 } ?: 20L,
            request.pageIndexRaw.takeIf { it > 0 } ?: 1L,
            0,
            AppContextHolder.versionCode,
            DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(),
            AppContextHolder.getAppSessionId().toString(),
            "1.2.0-rc.5",
            timestamp,
            if (request.useCache) 1 else 0,
            0,
            4,
            PoiSdkAbParams.getPoiSdkAbParam(),
            encodedParams,
            request.poiTypeRaw.takeIf { it > 0 },
            request.address,
            request.poiType,
            request.sortBy,
            request.filterBy,
            request.extraFilter,
            request.searchTag,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    suspend fun fetchCreatorConfig(): PoiCreatorApi.PoiCreatorBaseConfigResponse? {
        // Seconds since the epoch. The same value signs the request and, times 1000, serves as the
        // tracked start time, so sub-second start precision is lost (now 5 gives a start of 5000
        // ms).
        val now = System.currentTimeMillis() / 1000
        return try {
            // The body naming the two requested config keys is serialized and then parsed back
            // through Gson into the n type the API method takes. A parse exception of type s
            // leaves params null.
            val rawJson = JsonUtils17.toJson(
                PoiCreatorConfigRequestBody(listOf("influencer_onboarding", "influencer_entrance"))
            )
            val params = try {
                JsonUtils17.getGson().fromJson(rawJson, n::class.java) as? n
            } catch (e: s) {
                null
            }
            // With null params no network call is made, but the null response is still tracked and
            // returned.
            val response = if (params == null) {
                null
            } else {
                val builder = ServiceManager.get().getService(IRetrofitFactory::class.java)
                    .createBuilder(Api.BASE_URL)
                builder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
                builder.addBystander(LsResBystander)
                builder.addBystander(LsPreloadCheckerBystander)
                // Zero retries means this client does not repeat a failed call; the failure
                // surfaces to the catch below.
                builder.retryCount = 0
                val api = builder.build().retrofit.create(PoiCreatorApi::class.java)

                val signature = buildSignature(now)
                api.creatorConfig(
                    "application/json",
                    signature,
                    AppContextHolder.versionCode.toString(),
                    params
                ).awaitResult()
            }

            val endTime = System.currentTimeMillis()
            // reports request timing and result
            LocationNetTracker.track(null) {
                // Start and end are both in milliseconds here because now is scaled back up, and
                // the response may be null.
                Triple(now * 1000, endTime, response)
            }
            response
        } catch (e: Exception) {
            // Failures while building, calling or tracking all collapse to null, so a caller
            // cannot tell them apart from the null-params path.
            null
        }
    }

    suspend fun fetchPromoteStores(request: CreatorRequest): PoiCreatorApi.PoiCreatorPromoteStoresResponse? {
        val now = System.currentTimeMillis() / 1000
        // This lookup sits before the try, so a failure to obtain the location service propagates
        // instead of returning null.
        val locationService = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        val searchParams = request.searchParams
        return try {
            // The body uses the same now as the signature, and building it also updates
            // PoiSearchState.lastQuery. What is sent is the result of searchPoi, converted by
            // toJsonObject.
            val searchBody = locationService.searchPoi(buildSearchBody(now, searchParams))

            val builder = ServiceManager.get().getService(IRetrofitFactory::class.java)
                .createBuilder(Api.BASE_URL)
            builder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
            builder.addBystander(LsResBystander)
            builder.addBystander(LsPreloadCheckerBystander)
            builder.retryCount = 0
            val api = builder.build().retrofit.create(PoiCreatorApi::class.java)

            val signature = buildSignature(now)
            val response = api.promoteStores(
                "application/json",
                signature,
                AppContextHolder.versionCode.toString(),
                searchBody.toJsonObject()
            ).awaitResult()

            val endTime = System.currentTimeMillis()
            // reports request timing and result
            LocationNetTracker.track(null) {
                Triple(now * 1000, endTime, response)
            }
            response
        } catch (e: Exception) {
            null
        }
    }
}
