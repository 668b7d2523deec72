/*
 * Assembles a POI search request for the claim flow. A location and keyword payload goes into an
 * ordered map, which is serialized to JSON and URL-encoded. That string is placed with paging,
 * device and session fields into a PoiSearchRequestBody. The body is then wrapped in a
 * PoiClaimSearchRequest that also carries location-precision flags and an AccountShop.
 * buildSignature takes no part in building the request; it hashes only the timestamp it is given
 * plus version and salt.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.claim.model.AccountShop
import com.ss.android.ugc.aweme.poi.claim.model.PoiClaimSearchRequest
import com.ss.android.ugc.aweme.poi.experiment.PoiClaimCountryConfig
import com.ss.android.ugc.aweme.poi.experiment.PoiExpandScopeMetaDataExp
import com.ss.android.ugc.aweme.poi.model.PoiSearchRequestBody
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.port.IAVSettingService
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PoiClaimRequests {

    // md5 over version code, experiment salt and request timestamp
    @JvmStatic
    fun buildSignature(timestamp: Long): String {
        // The parts are joined with no separator, so version 100, salt "ab" and timestamp 42 give
        // "100ab42" before hashing.
        val raw = "${AppContextHolder.versionCode}${PoiEnableExperiment.getSignSalt()}$timestamp"
        return md5(raw)
    }

    @JvmStatic
    fun buildClaimSearchRequest(timestamp: Long, searchParams: PoiSearchParams): PoiClaimSearchRequest {
        // LinkedHashMap keeps insertion order, so the JSON lists encrypt_location first, then
        // keywords if present, then encrypt_meta_location if enabled.
        val params = LinkedHashMap<String, Any>()
        // Any Throwable from the cert or the location lookup yields null, so a location failure
        // leaves encrypt_location empty instead of aborting the request.
        val location = try {
            val cert = TokenCert.with("bpea-poi_search_encrypt_location_data")
            cert.auth("hyqv")
            getEncryptedLocation(searchParams.longitude, searchParams.latitude, cert)
        } catch (e: Throwable) {
            null
        }
        // Coordinates are sent as "longitude,latitude". The string is also empty whenever
        // PoiApiLocationFlag.enabled is true, even if a location was obtained.
        val encodeStr = if (location != null && !PoiApiLocationFlag.enabled) {
            "${location.longitude},${location.latitude}"
        } else {
            ""
        }
        params.put("encrypt_location", encodeStr)
        searchParams.keyword?.let {
            params.put("keywords", it)
        }
        if (PoiExpandScopeMetaDataExp.isEnabled()) {
            params.put("encrypt_meta_location", LocationMetaMapper.toLocationStrings(searchParams.mediaLocations))
        }

        MainThreadExecutor16.execute({
            params
        })
        // The map becomes JSON and then one URL-encoded string, which travels inside the body as a
        // single field.
        val encodedParams = UrlQueryEncoder.encode(JsonUtils17.toJson(params))
        // A non-positive page size or index falls back to 20 or 1 (pageSizeRaw 0 gives 20, 35
        // stays 35). A non-positive poiTypeRaw becomes null, useCache is sent as 1 or 0, and the
        // language is null if the setting service is absent.
        val searchBody = PoiSearchRequestBody(
            PoiServiceHolder.extraParams(),
            pluggableSpi(IAVSettingService::class.java)?.getAppLanguage(),
            searchParams.regionCode,
            searchParams.regionId,
            searchParams.pageSizeRaw.takeIf { it > 0 } ?: 20L,
            searchParams.pageIndexRaw.takeIf { it > 0 } ?: 1L,
            0,
            AppContextHolder.versionCode,
            DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId(),
            AppContextHolder.getAppSessionId().toString(),
            "1.2.0-rc.5",
            timestamp,
            if (searchParams.useCache) 1 else 0,
            0,
            4,
            PoiSdkAbParams.getPoiSdkAbParam(),
            encodedParams,
            searchParams.poiTypeRaw.takeIf { it > 0 },
            searchParams.address,
            searchParams.poiType,
            searchParams.sortBy,
            searchParams.filterBy,
            searchParams.extraFilter,
            null,
            searchParams.sourceTag,
            searchParams.categoryList,
            null,
            null,
            null,
            null
        )

        return PoiClaimSearchRequest(searchBody).apply {
            val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)
            // Each flag is 1 only when the location service exists and reports true, so a missing
            // service gives 0 for both.
            setSystemIsPrecise(if (locationService?.isSystemPrecise(AppContextHolder.context()) == true) 1 else 0)
            setInAppIsPrecise(if (locationService?.isInAppPrecise() == true) 1 else 0)

            val countryName = PoiServiceHolder.extraParams()
            val countryConfig = PoiClaimCountryConfig.config
            // The code starts as the config default, or 1643084 when the config or its default is
            // null. The first list entry whose country equals the extraParams value replaces it.
            // If that entry's code is null, the default stays and later entries are not checked.
            val defaultCountry = countryConfig.value?.default_ ?: 1643084
            var countryCode = defaultCountry
            val countryModel = countryConfig.value
            countryModel?.countryList?.let { countryList ->
                countryList.firstOrNull { it.country == countryName }
            }?.let { info ->
                info.code?.let { code ->
                    countryCode = code
                }
            }
            setAccountShop(
                AccountShop(
                    countryCode,
                    searchParams.shopType,
                    searchParams.shopLevel,
                    searchParams.shopTags
                )
            )
        }
    }
}
