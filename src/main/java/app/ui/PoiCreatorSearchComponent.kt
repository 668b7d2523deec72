/*
 * Holds a creator operator and a lazily created country-config value, and provides static helpers
 * that sign requests and build a creator PoiSearchRequestBody. The body builder follows the same
 * path as the other search builders. Encrypted location, keywords and, when
 * PoiExpandScopeMetaDataExp is on, per-media meta locations go into an ordered map. That map is
 * serialized to JSON, URL-encoded and embedded in the body. Unlike
 * PoiCreatorRequests.buildSearchBody, it uses its own cert token and leaves
 * PoiSearchState.lastQuery untouched.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.experiment.PoiClaimCountryConfig
import com.ss.android.ugc.aweme.poi.experiment.PoiExpandScopeMetaDataExp
import com.ss.android.ugc.aweme.poi.model.PoiSearchRequestBody
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment
import com.ss.android.ugc.aweme.port.IAVSettingService

class PoiCreatorSearchComponent : OperatorHolder4 {

    /**
     * Created once with this component and returned by getOperator on every call.
     */
    val creatorOperator = CreatorOperatorImpl(this)
    val countryConfig = LazyFactory2.createLazy<PoiClaimCountryConfig.PoiClaimCountryModel?> {
        PoiClaimCountryConfig.config.value
    }

    override fun release() {
    }

    override fun getOperator(): Operator2 {
        return creatorOperator
    }

    companion object {
        // md5 over version code, experiment salt and request timestamp
        @JvmStatic
        fun buildSignature(timestamp: Long): String {
            // Same form as the request helpers' signatures, so equal version, salt and timestamp
            // give equal hashes across all three.
            val raw = "${AppContextHolder.versionCode}${PoiEnableExperiment.getSignSalt()}$timestamp"
            return md5(raw)
        }

        @JvmStatic
        fun buildCreatorSearchBody(timestamp: Long, request: PoiSearchParams): PoiSearchRequestBody {
            val params = LinkedHashMap<String, Any>()
            val location = try {
                // Uses the creator-specific token name. Any Throwable still yields null and
                // therefore an empty encrypt_location.
                val cert = TokenCert.with("bpea-poi_creator_encrypt_location_data")
                cert.auth("hyqv")
                getEncryptedLocation(request.longitude, request.latitude, cert)
            } catch (e: Throwable) {
                null
            }
            val encryptLocation = if (location != null && !PoiApiLocationFlag.enabled) {
                "${location.longitude},${location.latitude}"
            } else {
                ""
            }
            params.put("encrypt_location", encryptLocation)
            request.keyword?.let {
                params.put("keywords", it)
            }
            if (PoiExpandScopeMetaDataExp.isEnabled()) {
                val locationList = ArrayList<String>()
                // Each media location adds one entry, keeping list positions aligned. A meta
                // missing either coordinate adds "", so two metas with the second lacking latitude
                // give ["lon1,lat1", ""]. Null mediaLocations still puts an empty list.
                request.mediaLocations?.forEach { meta ->
                    locationList.add(
                        if (meta.encryptLatitude != null && meta.encryptLongitude != null) {
                            "${meta.encryptLongitude},${meta.encryptLatitude}"
                        } else {
                            ""
                        }
                    )
                }
                params.put("encrypt_meta_location", locationList)
            }

            MainThreadExecutor16.execute({
                params
            })
            val encodedParams = UrlQueryEncoder.encode(JsonUtils17.toJson(params))

            // Same slot layout as PoiCreatorRequests.buildSearchBody. A non-positive page size or
            // index becomes 20 or 1, poiTypeRaw becomes null unless positive, and searchTag
            // follows extraFilter.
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
    }
}
