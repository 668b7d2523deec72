package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.metainfo.MetaInfoCommonStruct
import com.ss.android.ugc.aweme.feed.model.getMetainfos
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

/**
 * POI anchor helpers.
 *
 * Looks up the POI anchor and POI meta info of an [Aweme], reads and writes
 * cached [PoiAnchorBasicData] through [IPoiService] and builds
 * [PoiAnchorBasicData] from the aweme's POI data.
 */
object PoiDetailTypes {

    /**
     * Find the POI anchor in the anchor list of [aweme].
     *
     * @param aweme AWEME object containing anchor component list
     * @return First anchor of type [AnchorType.POI], null if none
     *
     * @see Aweme.anchors
     */
    fun getPoiAnchor(aweme: Aweme?): AnchorCommonStruct? {
        // Non-local return: the return inside forEach exits the function, so the first POI anchor
        // wins and later ones are ignored.
        var anchorStruct: AnchorCommonStruct? = null
        aweme?.anchors?.forEach { anchor ->
            if (anchor.type == AnchorType.POI.TYPE) {
                anchorStruct = anchor
                return anchorStruct
            }
        }
        return anchorStruct
    }

    /**
     * Find the POI meta info of [aweme].
     *
     * Matches the meta info whose key has componentKey "meta_info_poi".
     *
     * @param aweme AWEME object containing metadata list
     * @return Matched [MetaInfoCommonStruct], null if none
     *
     * @see Aweme.getMetainfos
     */
    fun getMetaInfoPoi(aweme: Aweme?): MetaInfoCommonStruct? {
        // As with getPoiAnchor, the inner return ends the search at the first matching meta info.
        var metaInfoCommonData: MetaInfoCommonStruct? = null
        aweme?.getMetainfos()?.forEach { metaInfo ->
            val keyStruct = metaInfo.key
            if (keyStruct?.componentKey == "meta_info_poi") {
                metaInfoCommonData = metaInfo
                return metaInfoCommonData
            }
        }
        return metaInfoCommonData
    }

    /**
     * Load cached POI info.
     *
     * Reads the POI_BASIC entry of [poiId] via IPoiService.getPoiComponent.
     *
     * @param poiId POI unique identifier
     * @return Cached POI info data, null if no cache
     */
    fun loadPoiInfo(poiId: String): PoiAnchorBasicData? {
        // The cast is nullable, so a missing cache entry yields null rather than throwing.
        val poi: PoiAnchorBasicData? =
                ServiceManager.get().getService(IPoiService::class.java)
                        .getPoiComponent(PoiKeys.build(KeyType.POI_BASIC, poiId)) as PoiAnchorBasicData?
        return poi
    }

    /**
     * Resolve POI type display name.
     *
     * Uses the store type name of the type level code if present,
     * otherwise the POI detail type.
     *
     * @param poi POI info data
     * @return POI type display name, null if [poi] is null
     * @see StoreType.resolveStoreType
     */
    fun getPoiTypeName(poi: PoiAnchorBasicData?): String? {
        val level: String? = poi?.typeLevel

        // A present typeLevel takes priority, even when poiDetailType is also set.
        return if (level != null) {
            StoreType.resolveStoreType(level, false).typeName
        } else {
            poi?.poiDetailType
        }
    }

    /**
     * Check if POI anchor shown.
     *
     * Rules:
     * - No PoiDataStruct data: return null
     * - Showed-flags setting true: shown if anchorShowed or tagShowed
     * - Showed-flags setting false: shown unless anchorAvoidResult
     *
     * @param aweme AWEME object containing POI data
     * @return true if anchor shown, false if not shown, null if no data
     */
    fun hasPoiAnchorShown(aweme: Aweme?): Boolean? {
        // The setting is read on every call, so a changed value applies to the next check without
        // caching.
        val poiDataStruct = aweme?.poiDataStruct
        return if (poiDataStruct != null) {
            if (PoiAnchorShowSettings.useShowedFlags.value) {
                poiDataStruct.anchorShowed || poiDataStruct.tagShowed
            } else {
                !poiDataStruct.anchorAvoidResult
            }
        } else {
            null
        }
    }

    /**
     * Resolve claimed flag.
     *
     * Converts [PoiAnchorBasicData.isClaimed] to "1" / "0".
     *
     * @param poiDetail POI info data
     * @return "1" if claimed, "0" if not, null if unknown
     */
    fun getClaimedFlag(poiDetail: PoiAnchorBasicData): String? {
        // A null isClaimed stays null instead of becoming "0".
        return poiDetail.isClaimed?.let {
            if (it) {
                "1"
            }
            else {
                "0"
            }
        }
    }

    /**
     * Save POI info to the cache.
     *
     * Writes via IPoiService.putPoiComponent under the POI_BASIC key of its poiId.
     *
     * @param poiInfo POI info data, no-op if null
     */
    fun savePoiInfo(poiInfo: PoiAnchorBasicData?) {
        // Skipping null keeps a null entry out of the cache.
        if (poiInfo == null) {
            return
        }
        ServiceManager.get().getService(IPoiService::class.java).putPoiComponent(
                PoiKeys.build(KeyType.POI_BASIC, poiInfo.poiId),
                poiInfo
        )
    }

    /**
     * Set server-side collection status.
     *
     * @param poiInfo Original POI info data
     * @param isCollected Server collection status
     * @return Copy of [poiInfo] with updated collection status
     */
    fun setServerIsCollected(poiInfo: PoiAnchorBasicData, isCollected: Boolean): PoiAnchorBasicData {
        // The original is not modified; callers must keep and save the returned copy.
        return poiInfo.copy(isCollected = isCollected)
    }

    /**
     * Build POI basic info of [aweme].
     *
     * Uses [Aweme.poiDataStruct] if present, otherwise the POI anchor from
     * [getPoiAnchor] together with its [PoiAnchorExtraUtils] extra data.
     * The claimed state is taken from the cached POI info. Reports the POI
     * show in both cases.
     *
     * @param aweme AWEME object
     * @param enterFrom Passed on to the show report
     * @param logPb Passed on to the show report
     * @return Built [PoiAnchorBasicData], null if neither source exists
     *
     * @see Aweme.poiDataStruct
     */
    fun buildPoiBasicData(aweme: Aweme?, enterFrom: String?, logPb: String?): PoiAnchorBasicData? {
        if (aweme == null) {
            return null
        }
        // Both sources are read up front. When poiDataStruct exists, its branch wins and the
        // anchor only supplies a fallback title.
        val poiAnchor = getPoiAnchor(aweme)
        val poiDataStruct = aweme.poiDataStruct
        // Stays false when no anchor extra is available.
        var isServerCollected = false
        if (poiDataStruct != null) {
            // In this branch the show is reported before the data is built.
            PoiAnchorTracker.reportPoiShow(enterFrom, poiDataStruct.poiId, aweme.aid, aweme.poiDataStruct, logPb)
            val extra = PoiAnchorExtraUtils.getPoiAnchorExtra(aweme)
            if (extra != null) {
                isServerCollected = extra.isServerCollected
            }
            // Only isClaimed is taken from the cache. Every other field comes from the aweme, so a
            // cache miss still builds data, with isClaimed null.
            val cachedPoi = ServiceManager.get().getService(IPoiService::class.java)
                    .getPoiComponent(PoiKeys.build(KeyType.POI_BASIC, poiDataStruct.poiId)) as PoiAnchorBasicData?
            val aid = aweme.aid
            val poiId = poiDataStruct.poiId
            val poiTitle = poiDataStruct.poiName ?: poiAnchor?.keyword
            // A non-numeric count becomes null, for example "1.2w" gives null and "120" gives 120.
            val videoCount = poiDataStruct.videoCount?.toLongOrNull()
            val cityCode = poiDataStruct.addressInfo?.cityCode
            val cityName = poiDataStruct.addressInfo?.cityName
            val regionCode = poiDataStruct.addressInfo?.regionCode
            val collectInfo = poiDataStruct.collectInfo
            val typeLevel = poiDataStruct.typeLevel
            val address = poiDataStruct.addressInfo?.address
            val infoSource = poiDataStruct.infoSource
            val typeName = StoreType.resolveStoreType(poiDataStruct.typeLevel, false).typeName
            val isClaimed = cachedPoi?.isClaimed
            // Unparsable coordinates become null. A PoiLocation is still created, possibly with
            // lat, lng and geohash all null.
            val lat = poiDataStruct.addressInfo?.lat?.toDoubleOrNull()
            val lng = poiDataStruct.addressInfo?.lng?.toDoubleOrNull()
            val geohash = poiDataStruct.addressInfo?.geohash
            val poiLocation = PoiLocation(lat, lng, geohash)
            val anchorPassThroughInfo = poiDataStruct.anchorPassThroughInfo
            return PoiAnchorBasicData(
                    aid, poiId, poiTitle, videoCount, cityCode, cityName,
                    regionCode, collectInfo, typeLevel, address, infoSource,
                    typeName, isServerCollected, isClaimed, poiLocation, anchorPassThroughInfo
            )
        }
        if (poiAnchor != null) {
            val extra = PoiAnchorExtraUtils.getPoiAnchorExtra(aweme)
            // extra may be null, so the cache key may be built with a null poiId.
            val cachedPoi = ServiceManager.get().getService(IPoiService::class.java)
                    .getPoiComponent(PoiKeys.build(KeyType.POI_BASIC, extra?.poiId)) as PoiAnchorBasicData?
            val aid = aweme.aid
            val poiId = extra?.poiId
            val poiTitle = poiAnchor.keyword
            val videoCount = extra?.videoCount
            val cityCode = extra?.poiCityCode
            val cityName = extra?.poiCityName
            val regionCode = extra?.poiRegionCode
            if (extra != null) {
                isServerCollected = extra.isServerCollected
            }
            val collectInfo = extra?.collectInfo
            val typeLevel = extra?.typeLevel
            // This branch has no full address, so the extra's fallbackAddress fills the address
            // slot.
            val fallbackAddress = extra?.fallbackAddress
            val infoSource = extra?.poiInfoSource
            val typeName = StoreType.resolveStoreType(extra?.typeLevel, false).typeName
            val isClaimed = cachedPoi?.isClaimed
            val poiLocation = extra?.poiLocation

            val poiData2 = PoiAnchorBasicData(aid, poiId, poiTitle, videoCount,
                cityCode, cityName, regionCode,
                collectInfo, typeLevel, fallbackAddress, infoSource,
                typeName, isServerCollected, isClaimed, poiLocation, null)

            // Reported after building, using the built poiId, which is null when the extra is
            // missing.
            PoiAnchorTracker.reportPoiShow(enterFrom, poiData2.poiId, aweme.aid, aweme.poiDataStruct, logPb)
            return poiData2
        }
        // Reached only when the aweme has neither poiDataStruct nor a POI anchor.
        return null
    }
}
