/*
 * Holds the full parameter set for one e-commerce search request as a Serializable object. The
 * constructor values define its identity: equals, hashCode, toString and copy all read the same
 * constructor values, in the same order. Properties declared in the class body are assigned after
 * construction. They take no part in comparison or hashing, and copy does not carry them over.
 * isSame wraps equals so a caller can compare against a previous request that may be null.
 */
package app.ui

import java.io.Serializable

/**
 * 描述: 电商搜索接口参数
 */
class EcSearchRequestParam(

    var keyword: String,

    val searchSource: String,

    val source: String,

    val hotSearch: Int,

    val correctType: Int,

    var searchId: String,

    var lastSearchId: String?,

    val cursor: Long,

    val count: Int,

    val enterFrom: String,

    val searchChannel: String?,

    val sugTagText: String?,

    val sugType: String?,

    val sugQueryState: String?,

    val sugCreatorId: String?,

    val attachProducts: String?,

    val mockAttachProducts: String?,

    val trafficSourceList: String?,

    val sugShopId: String?,

    val chunkSizeList: String?,

    val isFilterSearch: Int,

    val pageType: Int?,

    val apiVersion: String?,

    val filtersData: String?,

    val lastSearchPidList: String?,

    val endToEndSearchSessionId: Long?,

    val useNewFilterArch: Int?,

    // 是否非个性化搜索
    val isNonPersonalizedSearch: Int?,

    val dmaConsentStatus: Int?,

    val edmConsentStatus: Int?,

    val newUserExtraInfo: String?,

    val nineSearchProductId: String?,

    val searchKeywordStrategy: Int?,

    val enterFromSecond: String?,

    val searchPromotionParams: String?
) : Serializable {
    /**
     * Body properties like this one start at their initializer and are set by callers after
     * construction. Two requests that differ only here still compare equal and hash alike. Java
     * serialization still writes them along with the constructor values.
     */
    var searchSessionId: String? = null

    var ecSearchSessionId: String? = null

    var originIsMallTab: String? = null

    var userRtActs: String? = null

    /**
     * Non-null with an empty-string default, unlike most body properties, so readers never need a
     * null check here.
     */
    var userActions: String = ""

    var cmplEnc: String? = null

    var searchContext: String = ""

    /**
     * For serialization to succeed while this is set, the SortFilterOption instance must itself be
     * Serializable. Otherwise writing the object throws NotSerializableException.
     */
    var filterOption: SortFilterOption? = null

    var roomId: String? = null

    var authorId: String? = null

    var passThroughParams: String? = null

    /**
     * Declared as the Map interface, so serialization depends on the runtime map class being
     * Serializable. The same holds for the other Map properties below.
     */
    var searchExtraRequestParams: Map<String, String>? = null

    var isLowDevice: Int? = null

    var isWeakNetwork: Int? = null

    var trafficDiversionInfo: String? = null

    var apiParamsInCurrentSearch: Map<String, String>? = null

    /**
     * Kept apart from the constructor cursor. It starts at 0 and is ignored by equals and
     * hashCode.
     */
    var sectionCursor: Long = 0

    var requestExtraParams: Map<String, String>? = null

    var noNeedPageStyle: Int? = null

    var bcmChain: String? = null

    var rootEnterFromType: Int? = null

    var clientRequestId: String? = null

    /**
     * Unlike a data-class copy, every argument is required and has no default. The caller must
     * pass every value, including the unchanged ones. Body properties are not parameters here, so
     * they must be reassigned on the result if they are needed.
     */
    fun copy(
        keyword: String,
        searchSource: String,
        source: String,
        hotSearch: Int,
        correctType: Int,
        searchId: String,
        lastSearchId: String?,
        cursor: Long,
        count: Int,
        enterFrom: String,
        searchChannel: String?,
        sugTagText: String?,
        sugType: String?,
        sugQueryState: String?,
        sugCreatorId: String?,
        attachProducts: String?,
        mockAttachProducts: String?,
        trafficSourceList: String?,
        sugShopId: String?,
        chunkSizeList: String?,
        isFilterSearch: Int,
        pageType: Int?,
        apiVersion: String?,
        filtersData: String?,
        lastSearchPidList: String?,
        endToEndSearchSessionId: Long?,
        useNewFilterArch: Int?,
        isNonPersonalizedSearch: Int?,
        dmaConsentStatus: Int?,
        edmConsentStatus: Int?,
        newUserExtraInfo: String?,
        nineSearchProductId: String?,
        searchKeywordStrategy: Int?,
        enterFromSecond: String?,
        searchPromotionParams: String?
    ): EcSearchRequestParam {
        // The new instance gets fresh body properties at their initializers (null, empty string or
        // 0), whatever this object held.
        return EcSearchRequestParam(
            keyword, searchSource, source, hotSearch, correctType, searchId, lastSearchId, cursor, count,
            enterFrom, searchChannel, sugTagText, sugType, sugQueryState, sugCreatorId, attachProducts,
            mockAttachProducts, trafficSourceList, sugShopId, chunkSizeList, isFilterSearch, pageType,
            apiVersion, filtersData, lastSearchPidList, endToEndSearchSessionId, useNewFilterArch,
            isNonPersonalizedSearch, dmaConsentStatus, edmConsentStatus, newUserExtraInfo,
            nineSearchProductId, searchKeywordStrategy, enterFromSecond, searchPromotionParams
        )
    }

    /**
     * The identity check and type check come first. Then fields are compared in declaration order,
     * and the method returns false at the first mismatch. Nullable fields use ==, so two nulls
     * count as equal. Because keyword, searchId and lastSearchId are var, the result for the same
     * pair of objects can change after either one is mutated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSearchRequestParam) return false

        if (keyword != other.keyword) return false
        if (searchSource != other.searchSource) return false
        if (source != other.source) return false
        if (hotSearch != other.hotSearch) return false
        if (correctType != other.correctType) return false
        if (searchId != other.searchId) return false
        if (lastSearchId != other.lastSearchId) return false
        if (cursor != other.cursor) return false
        if (count != other.count) return false
        if (enterFrom != other.enterFrom) return false
        if (searchChannel != other.searchChannel) return false
        if (sugTagText != other.sugTagText) return false
        if (sugType != other.sugType) return false
        if (sugQueryState != other.sugQueryState) return false
        if (sugCreatorId != other.sugCreatorId) return false
        if (attachProducts != other.attachProducts) return false
        if (mockAttachProducts != other.mockAttachProducts) return false
        if (trafficSourceList != other.trafficSourceList) return false
        if (sugShopId != other.sugShopId) return false
        if (chunkSizeList != other.chunkSizeList) return false
        if (isFilterSearch != other.isFilterSearch) return false
        if (pageType != other.pageType) return false
        if (apiVersion != other.apiVersion) return false
        if (filtersData != other.filtersData) return false
        if (lastSearchPidList != other.lastSearchPidList) return false
        if (endToEndSearchSessionId != other.endToEndSearchSessionId) return false
        if (useNewFilterArch != other.useNewFilterArch) return false
        if (isNonPersonalizedSearch != other.isNonPersonalizedSearch) return false
        if (dmaConsentStatus != other.dmaConsentStatus) return false
        if (edmConsentStatus != other.edmConsentStatus) return false
        if (newUserExtraInfo != other.newUserExtraInfo) return false
        if (nineSearchProductId != other.nineSearchProductId) return false
        if (searchKeywordStrategy != other.searchKeywordStrategy) return false
        if (enterFromSecond != other.enterFromSecond) return false
        if (searchPromotionParams != other.searchPromotionParams) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, in the same order, so equal objects get equal
     * hashes. Each step computes 31 * result + fieldHash. Int fields are added as-is, a null field
     * adds 0, and Int overflow wraps silently. For example, if result is 10 before hotSearch and
     * hotSearch is 2, the next value is 312. If keyword, searchId or lastSearchId is reassigned
     * while the object is a HashMap key or HashSet element, the hash changes and the lookup
     * misses.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + searchSource.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + hotSearch
        result = 31 * result + correctType
        result = 31 * result + searchId.hashCode()
        result = 31 * result + (lastSearchId?.hashCode() ?: 0)
        // Long.hashCode XORs the upper and lower 32 bits. A cursor of 1 and a cursor of 1 shl 32
        // both contribute 1 here, but equals still tells them apart.
        result = 31 * result + cursor.hashCode()
        result = 31 * result + count
        result = 31 * result + enterFrom.hashCode()
        result = 31 * result + (searchChannel?.hashCode() ?: 0)
        result = 31 * result + (sugTagText?.hashCode() ?: 0)
        result = 31 * result + (sugType?.hashCode() ?: 0)
        result = 31 * result + (sugQueryState?.hashCode() ?: 0)
        result = 31 * result + (sugCreatorId?.hashCode() ?: 0)
        result = 31 * result + (attachProducts?.hashCode() ?: 0)
        result = 31 * result + (mockAttachProducts?.hashCode() ?: 0)
        result = 31 * result + (trafficSourceList?.hashCode() ?: 0)
        result = 31 * result + (sugShopId?.hashCode() ?: 0)
        result = 31 * result + (chunkSizeList?.hashCode() ?: 0)
        result = 31 * result + isFilterSearch
        result = 31 * result + (pageType?.hashCode() ?: 0)
        result = 31 * result + (apiVersion?.hashCode() ?: 0)
        result = 31 * result + (filtersData?.hashCode() ?: 0)
        result = 31 * result + (lastSearchPidList?.hashCode() ?: 0)
        result = 31 * result + (endToEndSearchSessionId?.hashCode() ?: 0)
        result = 31 * result + (useNewFilterArch?.hashCode() ?: 0)
        result = 31 * result + (isNonPersonalizedSearch?.hashCode() ?: 0)
        result = 31 * result + (dmaConsentStatus?.hashCode() ?: 0)
        result = 31 * result + (edmConsentStatus?.hashCode() ?: 0)
        result = 31 * result + (newUserExtraInfo?.hashCode() ?: 0)
        result = 31 * result + (nineSearchProductId?.hashCode() ?: 0)
        result = 31 * result + (searchKeywordStrategy?.hashCode() ?: 0)
        result = 31 * result + (enterFromSecond?.hashCode() ?: 0)
        result = 31 * result + (searchPromotionParams?.hashCode() ?: 0)
        return result
    }

    /**
     * Delegates to equals through ==. A null argument therefore yields false rather than throwing,
     * and a non-null one gets the full constructor-field comparison.
     */
    fun isSame(param: EcSearchRequestParam?): Boolean {
        return this == param
    }


    /**
     * Prints only the constructor values; body properties such as roomId or clientRequestId never
     * appear. Nullable values render as the text null through the string templates, so a log line
     * cannot tell a null from the literal string "null".
     */
    override fun toString(): String {
        return "EcSearchRequestParam(keyword=$keyword, searchSource=$searchSource, source=$source, hotSearch=$hotSearch, correctType=$correctType, searchId=$searchId, lastSearchId=$lastSearchId, cursor=$cursor, count=$count, enterFrom=$enterFrom, searchChannel=$searchChannel, sugTagText=$sugTagText, sugType=$sugType, sugQueryState=$sugQueryState, sugCreatorId=$sugCreatorId, attachProducts=$attachProducts, mockAttachProducts=$mockAttachProducts, trafficSourceList=$trafficSourceList, sugShopId=$sugShopId, chunkSizeList=$chunkSizeList, isFilterSearch=$isFilterSearch, pageType=$pageType, apiVersion=$apiVersion, filtersData=$filtersData, lastSearchPidList=$lastSearchPidList, endToEndSearchSessionId=$endToEndSearchSessionId, useNewFilterArch=$useNewFilterArch, isNonPersonalizedSearch=$isNonPersonalizedSearch, dmaConsentStatus=$dmaConsentStatus, edmConsentStatus=$edmConsentStatus, newUserExtraInfo=$newUserExtraInfo, nineSearchProductId=$nineSearchProductId, searchKeywordStrategy=$searchKeywordStrategy, enterFromSecond=$enterFromSecond, searchPromotionParams=$searchPromotionParams)"
    }


}
