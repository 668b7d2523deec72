/*
 * Stateless helpers for product card views. They gate an action behind login, walk the attached
 * RecyclerView item views, and merge lists of tracking maps. They also style text spans, test
 * on-screen visibility, and decode the anchor icon and prefix from an extra JSON string. The URL
 * helpers share one pattern: parse the url, read one query parameter as a JSON map, add only the
 * keys that are missing, remove the old parameter, and append the re-serialized map at the end.
 * The layout helpers set a size or dp margins and then apply the layout params.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.common.model.AnchorIcon
import com.ss.android.ugc.aweme.ecommerce.common.model.AnchorPrefix
import com.ss.android.ugc.aweme.ecommerce.common.model.ProductEnterContext
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

/** View/数据处理工具 */
object ProductViewUtils {

    /**
     * Runs action immediately when logged in. Otherwise it opens login and registration with
     * action passed along, on the activity found from context, and does nothing if no activity is
     * found. Under the gate it tries the plugin-created service first and reports its load time
     * and success, then falls back to the locator service when that is null or of another type.
     */
    fun runIfLoggedIn(context: Context, action: () -> Unit) {
        val accountService =
            if (EcomSaasSwitchGate.isEnabled()) {
                // The locator is initialized in both branches before getService can be reached.
                ServiceLocator.initialize()
                val t0 = SystemClock.elapsedRealtime()
                val impl =
                    AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                val ok = impl != null
                EcomSaasReporter.reportServiceLoad(
                    t0,
                    1,
                    IAccountDependencyService::class.java.name,
                    impl?.javaClass?.name,
                    ok,
                )
                impl as? IAccountDependencyService
                    ?: ServiceLocator.services.getService(IAccountDependencyService::class.java)
            } else {
                ServiceLocator.initialize()
                ServiceLocator.services.getService(IAccountDependencyService::class.java)
            }
        if (!accountService.isLogin()) {
            val activity = TuxDialogHelper.findActivity(context)
            activity?.let { accountService.showLoginAndRegisterView(it, null, action, null) }
        } else {
            action()
        }
    }

    /**
     * Visits only positions whose view the layout manager currently holds, in position order, and
     * does nothing without an adapter or layout manager. It probes every adapter position, so the
     * cost grows with itemCount.
     */
    fun RecyclerView.forEachItemView(action: (position: Int, itemType: Int, view: View) -> Unit) {
        val adapter = this.adapter
        val layoutManager = this.layoutManager
        if (adapter != null && layoutManager != null) {
            for (i in 0 until adapter.itemCount) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null) {
                    val itemType = adapter.getItemViewType(i)
                    action(i, itemType, view)
                }
            }
        }
    }

    /**
     * For each key seen in any map, joins the value from every map with commas in list order, and
     * a missing key contributes "". For example, [{a=1}, {a=2, b=3}] gives {a="1,2", b=",3"}; an
     * empty list gives an empty map.
     */
    fun List<Map<String, String>>.mergeMapsByKey(): Map<String, String> {
        val allKeys = this.flatMap { it.keys }.distinct()

        // A LinkedHashMap keeps the keys in first-seen order.
        val keyValueMap = LinkedHashMap<String, MutableList<String>>()

        this.forEachIndexed { index, map ->
            allKeys.forEach { key ->
                keyValueMap.getOrPut(key) { mutableListOf() }
                    .add(map[key].orEmpty())
            }
        }

        return keyValueMap.mapValues { (key, values) ->
            if (key == "tool_extra_information") {
                // tool_extra_information values are merged as JSON objects rather than joined as
                // text. Entries from every user_tool_list are collected into one list, and the
                // non-empty strings of other fields are comma-joined. For example, {"x":"a"} and
                // {"x":"b","user_tool_list":["t"]} give x="a,b" and user_tool_list=[t].
                val mergedJson = LinkedHashMap<String, Any>()
                val userToolList = mutableListOf<String>()
                val otherFields = LinkedHashMap<String, MutableList<String>>()

                values.forEach { value ->
                    if (value.isNotEmpty()) {
                        // Values that are not valid JSON objects are skipped silently.
                        try {
                            val jsonObject = JSONObject(value)
                            jsonObject.keys().forEach { k ->
                                if (k == "user_tool_list") {
                                    jsonObject.optJSONArray(k)?.let { array ->
                                        for (i in 0 until array.length()) {
                                            array.optString(i).takeIf { it.isNotEmpty() }?.let { str ->
                                                userToolList.add(str)
                                            }
                                        }
                                    }
                                } else {
                                    jsonObject.optString(k).takeIf { it.isNotEmpty() }?.let { str ->
                                        otherFields.getOrPut(k) { mutableListOf() }.add(str)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                otherFields.forEach { (k, v) ->
                    mergedJson[k] = v.joinToString(",")
                }
                // user_tool_list is always written, as an empty list when no value had one.
                mergedJson["user_tool_list"] = userToolList

                mergedJson.toJson()
            } else {
                values.joinToString(",")
            }
        }
    }

    /**
     * Bolds each non-overlapping occurrence of every keyword, and also colors it when color is
     * non-null. The search resumes at the end of each match, so "aa" in "aaa" marks only 0..2.
     * Empty keywords are skipped, because indexOf("") would keep returning the same index and the
     * loop would never end.
     */
    fun highlightKeywords(color: Int?, content: String, keywords: List<String>?): SpannableString {
        val spannableString = SpannableString(content)

        if (keywords.isNullOrEmpty()) {
            return spannableString
        }

        keywords.forEach { keyword ->
            var startIndex = if (keyword.isEmpty()) -1 else content.indexOf(keyword)
            while (startIndex != -1) {
                val endIndex = startIndex + keyword.length
                color?.let {
                    // runCatching keeps one failing setSpan from stopping the remaining matches.
                    runCatching {
                        spannableString.setSpan(
                            ForegroundColorSpan(it),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                runCatching {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                startIndex = content.indexOf(keyword, endIndex)
            }
        }

        return spannableString
    }

    /**
     * Returns false when isShown fails. Otherwise it returns true only if some part of the view is
     * visible and that part overlaps a display-sized rect anchored at 0,0.
     */
    fun View.isViewVisibleOnScreen(): Boolean {
        if (!this.isShown) {
            return false
        }

        val viewRect = android.graphics.Rect()
        val isVisible = this.getGlobalVisibleRect(viewRect)

        val screenRect = android.graphics.Rect(
            0,
            0,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        )

        return isVisible && viewRect.intersect(screenRect)
    }

    /**
     * Reads anchor_icon from the map parsed from extra and decodes it as AnchorIcon. A null extra,
     * a missing field or malformed JSON yields default; exceptions other than JsonSyntaxException
     * are not caught. Both branches of the config check build the same AnchorIcon type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun parseAnchorIconType(default: Int, extra: String?): Int {
        return extra?.parseMap()?.get("anchor_icon")?.toString()?.let {
            try {
                val gson = JsonMapUtils.getGson()
                val config = ServiceLocator.getConfig()
                val result: Any? = GsonProtectorUtils.fromJson(
                    gson,
                    it,
                    if (config != null && config.useReflectType) typeOf<AnchorIcon>().javaType
                    else object : TypeToken<AnchorIcon>() {}.type
                )
                result as? AnchorIcon
            } catch (e: JsonSyntaxException) {
                null
            }
        }?.iconType?.takeIf { it != 99 } ?: default // icon type 99 falls back to the default
    }

    /**
     * Decodes anchor_prefix the same way and returns 0 whenever the field, the object or its
     * prefixType is missing; extra must be non-null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun parseAnchorPrefixType(extra: String): Int {
        return extra.parseMap()?.get("anchor_prefix")?.toString()?.let {
            try {
                val gson = JsonMapUtils.getGson()
                val config = ServiceLocator.getConfig()
                val result: Any? = GsonProtectorUtils.fromJson(
                    gson,
                    it,
                    if (config != null && config.useReflectType) typeOf<AnchorPrefix>().javaType
                    else object : TypeToken<AnchorPrefix>() {}.type
                )
                result as? AnchorPrefix
            } catch (e: JsonSyntaxException) {
                null
            }
        }?.prefixType ?: 0
    }

    /**
     * The resize size is set only when both width and height are positive; otherwise it stays as
     * fromImage left it.
     */
    fun Image.reportProductImage() {
        val request = fromImage(this)
        if (width != null && height != null && width!! > 0 && height!! > 0) {
            request.resizeWidth = width!!
            request.resizeHeight = height!!
        }
        request.setScene("feed_ec_product_select_card")
        request.submit()
    }

    /**
     * A null argument leaves that dimension unchanged. layoutParams is used without a null check,
     * so it must already be set.
     */
    fun View.setViewSize(height: Int?, width: Int?) {
        val lp = layoutParams
        height?.let { lp.height = it }
        width?.let { lp.width = it }
        setLayoutParamsSafely(lp)
        requestLayout()
    }

    /**
     * Adds key=value to the JSON map stored in the trackParams query parameter, creating the map
     * if absent; an existing key keeps its value. A null or empty receiver, or an empty key,
     * returns the receiver unchanged.
     */
    fun String?.appendTrackParam(value: Any?, key: String) =
        if (!isNullOrEmpty() && "trackParams".isNotEmpty() && key.isNotEmpty()) {
            var uri = UriProtector.parse(this)
            (getQueryParam(uri, "trackParams")
                ?.parseMap() ?: mutableMapOf<String, Any?>())
                .also { if (!it.containsKey(key)) it[key] = value }
                .let { params ->
                    uri = removeQueryParam(uri, "trackParams")
                    uri.buildUpon().appendQueryParameter("trackParams", params.toJson())
                        .toString()
                }
        } else this

    /**
     * Like appendTrackParam, but for any parameter name and several entries; null values are
     * stored as "". For example, k={"x":1} with extra {x=2, y=null} becomes x=1, y="".
     */
    fun String?.appendQueryParams(key: String, extra: Map<String, Any?>) =
        if (!isNullOrEmpty() && key.isNotEmpty() && extra.isNotEmpty()) {
            var uri = UriProtector.parse(this)
            (getQueryParam(uri, key)
                ?.parseMap() ?: mutableMapOf<String, Any?>())
                .also {
                    for ((k, v) in extra) {
                        if (!it.containsKey(k)) {
                            it[k] = v ?: ""
                        }
                    }
                }
                .let { params ->
                    uri = removeQueryParam(uri, key)
                    uri.buildUpon().appendQueryParameter(key, params.toJson())
                        .toString()
                }
        } else this

    /**
     * Appends one ProductEnterContext keyed by the product id text. A null productId returns the
     * url unchanged, and a null receiver returns null.
     */
    fun String?.appendProductEnterContext(productId: Long?, enterFrom: String?) =
        if (this != null) {
            if (productId != null) {
                val enterContext = LinkedHashMap<String, ProductEnterContext>()
                enterContext[productId.toString()] = ProductEnterContext(2, enterFrom)
                UriProtector.parse(this)
                    .buildUpon()
                    .appendQueryParameter("product_enter_context", enterContext.toJson())
                    .build()
                    .toString()
            } else {
                this
            }
        } else {
            null
        }

    /**
     * Margins are given in dp and converted to px. Without MarginLayoutParams, a new wrap_content
     * set replaces the view's params; a null view does nothing.
     */
    fun View?.setViewMargins(left: Int? = null, top: Int? = null) {
        val lp = this?.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        left?.let {
            lp.marginStart = it.dpToPx()
        }
        top?.let {
            lp.topMargin = it.dpToPx()
        }
        this?.setLayoutParamsSafely(lp)
    }

    /**
     * Underlines the whole string; if setSpan fails, the text is returned without the span.
     */
    fun String.underlineText(): SpannableString {
        val spannable = SpannableString(this)
        val underlineSpan = UnderlineSpan()
        runCatching {
            spannable.setSpan(
                underlineSpan,
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
