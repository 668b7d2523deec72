/*
 * Keeps the tracking state of one page and derives BTM tokens, report params and BCM chain strings
 * from it, each resolved through a PageFinder built from the stored pageId. onPageCreate registers
 * the page with BtmSDK and replaces pageId with the id the SDK reports for the fragment, so the
 * instance methods resolve against a null pageId until it has run. When readSourceToken runs
 * first, the token it reads is what onPageCreate registers, unless onPageCreate is handed a
 * non-null one. Report params for three fixed keys are cached in cachedParams, and chainStrings
 * maps caller keys to BTM keys for getChainStringByKey.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Page-level BCM / BTM tracking state.
 *
 * Holds the `sourceToken`, `pageId`, `created` flag and the `chainStrings` /
 * `cachedParams` maps, and builds tokens, chain strings and report params
 * against the page-level finder.
 */
class BtmPageTracker {

    /**
     * Set to true only by onPageCreate and never reset in this class.
     */
    var created: Boolean = false

    /**
     * Token this page was reached with; written by readSourceToken or by a non-null argument of
     * onPageCreate, and passed to BtmSDK on registration.
     */
    var sourceToken: String? = null

    var pageId: String? = null

    /** Chain-string map — see [getChainStringByKey]. */
    val chainStrings: MutableMap<String, String> = LinkedHashMap()

    /** Cached report params, keyed by page name. */
    val cachedParams: MutableMap<String, Map<String, Any?>> = LinkedHashMap()

    companion object {
        var lastPageKey: String? = null

        // Works like createSourceToken on the given tracker, but the key comes from
        // buildKey(param) and no BCM params are attached.
        fun createItemToken(tracker: BtmPageTracker, param: ParamPair): String {
            val key = buildKey(param)
            val model = BtmModel().apply {
                this.key = key
                this.finder = PageFinder.via(tracker.pageId)
                this.params = null
            }
            return BtmSDK.createJumpSourceBtmToken(model)
        }

        // Appends the index and suffix only when they are non-null: btm "x", index 3 and suffix
        // "s" give "x_i3_s", and with both null the key is btm alone.
        fun buildKey(param: ParamPair): String {
            val stringBuffer = StringBuffer()
            stringBuffer.append(param.btm)
            val index = param.index
            if (index != null) {
                val indexInt = index
                stringBuffer.append("_i").append(indexInt)
            }
            val suffix = param.suffix
            if (suffix != null) {
                stringBuffer.append("_").append(suffix)
            }
            return stringBuffer.toString()
        }

        /** Key with the index split into its ten-thousands, hundreds and units digits. */
        fun buildVersionedKey(param: ParamPair): String {
            val stringBuffer = StringBuffer()
            stringBuffer.append(param.btm)
            val index = param.index
            if (index != null) {
                val indexInt = index
                // Index 0 adds nothing, just like a null index. For 123456: 123456 / 10000 = 12,
                // 123456 / 100 % 10 = 4 and 123456 % 10 = 6, giving "_i12_i4_i6", so the tens and
                // thousands digits are not used.
                if (indexInt != 0) {
                    val k = indexInt / 10000
                    val n2 = indexInt / 100 % 10
                    val n3 = indexInt % 10
                    stringBuffer.append("_i").append(k)
                    stringBuffer.append("_i").append(n2)
                    stringBuffer.append("_i").append(n3)
                }
            }
            return stringBuffer.toString()
        }
    }

    // region Methods

    fun getReportParamsForItem(param: ParamPair): Map<String, Any?> {
        val key = buildKey(param)
        return BtmSDK.createReportParams(
            key, PageFinder.via(pageId)
        )
    }

    fun getReportParamsByKey(key: String): Map<String, Any?> {
        return BtmSDK.createReportParams(key, PageFinder.via(pageId))
    }

    fun createSourceToken(btmKey: String, params: BcmParams?): String {
        val model = BtmModel().apply {
            this.key = btmKey
            this.finder = PageFinder.via(pageId)
            this.params = params
        }
        return BtmSDK.createJumpSourceBtmToken(model)
    }

    fun appendTokenToUrl(btmKey: String, url: String?, params: BcmParams?): String? {
        // A null or empty url comes back unchanged and no token is created; a token that
        // StringUtils reports as empty also leaves the url unchanged.
        if (url == null || url.isEmpty()) return url
        val model = BtmModel().apply {
            this.key = btmKey
            this.finder = PageFinder.via(pageId)
            this.params = params
        }
        val token = BtmSDK.createJumpSourceBtmToken(model)
        if (!StringUtils.isNonEmpty(token)) return url
        // Otherwise the token is added as the source_btm_token query parameter, the same name
        // readSourceToken reads from an Intent extra.
        val builder = UriProtector.parse(url)
            .buildUpon()
            .appendQueryParameter("source_btm_token", token)
        return builder.build().toString()
    }

    fun getChainString(key: String, params: BcmParams?): String {
        return BtmSDK.getBcmChainStandardStringByFinder(
            key, PageFinder.via(pageId), params
        )
    }

    fun getChainStringByKey(key: String, params: BcmParams?): String? {
        // The key is first mapped through chainStrings; an absent or empty mapping returns null
        // without asking the SDK.
        val btmKey = chainStrings[key]
        if (StringUtils.isNonEmpty(btmKey)) {
            return BtmSDK.getBcmChainStandardStringByFinder(
                btmKey, PageFinder.via(pageId), params
            )
        }
        return null
    }

    /** Report params of the item details page, computed once and cached. */
    fun getItemDetailsParams(): Map<String, Any?>? {
        // Computed on the first call against the pageId current at that moment and then kept; a
        // non-null result, even an empty map, is never recomputed, including after a later
        // onPageCreate.
        if (cachedParams["ITEM_DETAILS"] == null) {
            cachedParams["ITEM_DETAILS"] = getReportParamsByKey("a2270.b93391")
        }
        return cachedParams["ITEM_DETAILS"]
    }

    fun getOspPageParams(): Map<String, Any?>? {
        // Same first-call caching as getItemDetailsParams, under its own cachedParams entry and
        // BTM key.
        if (cachedParams["OSP_PAGE"] == null) {
            cachedParams["OSP_PAGE"] = getReportParamsByKey("a2270.b2768")
        }
        return cachedParams["OSP_PAGE"]
    }

    fun getOspPlaceOrderParams(): Map<String, Any?>? {
        if (cachedParams["OSP_PLACE_ORDER"] == null) {
            cachedParams["OSP_PLACE_ORDER"] = getReportParamsByKey("c7497.d4784")
        }
        return cachedParams["OSP_PLACE_ORDER"]
    }

    fun onPageCreate(fragment: Fragment?, pageId: String?, sourceToken: String?) {
        // A null argument keeps the token already stored, for example one read earlier by
        // readSourceToken.
        if (sourceToken != null) {
            this.sourceToken = sourceToken
        }
        BtmSDK.registerBtmPageOnCreate(fragment, pageId, this.sourceToken)
        created = true
        // The pageId argument only goes to registration; the stored pageId comes from the SDK
        // lookup for the fragment.
        this.pageId = BtmSDK.getPageId(PageFinder.via(fragment))
    }

    fun readSourceToken(intent: Intent) {
        // A missing extra yields null just as an exception does, so any earlier token is
        // overwritten either way.
        sourceToken = try {
            intent.getStringExtra("source_btm_token")
        } catch (_: Exception) {
            null
        }
    }

    // endregion
}
