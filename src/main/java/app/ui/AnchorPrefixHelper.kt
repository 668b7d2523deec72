/*
 * Builds the prefix shown in front of a product anchor, as an image loaded from URLs or as plain
 * text. getAnchorInfo resolves an ECAnchorInfo for an Aweme. It prefers the typed prefix info of
 * the first product and falls back to JSON stored in the anchor extras. bindAnchorPrefix chooses a
 * branch from that info's prefixStyle. The image branches go through loadPrefixImages, and the
 * outcome reaches the caller through exactly one of the success, failed or empty callbacks passed
 * along.
 */
package app.ui

import android.text.SpannableString
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.ECAnchorInfo
import unnamed.ExperimentGate
import java.lang.reflect.Type
import kotlin.reflect.typeOf

object AnchorPrefixHelper {
    @JvmField
    var job: Job? = null

    @Volatile
    @JvmField
    var initialized = false

    @Volatile
    @JvmField
    var pending = false

    @JvmField
    val prefixImageSize = DimensionUtils.getDp(10)

    @JvmStatic
    fun getAnchorInfo(aweme: Aweme?): ECAnchorInfo {
        var result = ECAnchorInfo(null, null, null, null, null, null, null, null)
        try {
            // The setting defaults to true, so the typed prefix info of the first product wins
            // unless it is explicitly switched off; with it off, only the JSON extras are
            // consulted.
            if (SettingsManager.INSTANCE().getBooleanValue("ec_sv_should_enable_prefix_vector_images", true)) {
                val productList = AnchorBizUtils.getProductList(aweme)
                val anchorInfo = productList.firstItem()
                val prefixInfo = anchorInfo?.anchorPrefixInfo
                result = if (prefixInfo != null) {
                    // Positional arguments are text, three nulls, DA info, style, then primary and
                    // secondary image URL lists.
                    ECAnchorInfo(
                        prefixInfo.anchorPrefixText,
                        null,
                        null,
                        null,
                        prefixInfo.anchorPrefixDaInfo,
                        prefixInfo.anchorPrefixStyle,
                        prefixInfo.anchorPrefixPrimaryImageUrls,
                        prefixInfo.anchorPrefixSecondaryImageUrls
                    )
                } else {
                    // The type is passed as a lambda so the TypeToken subclass is only built if
                    // the Kotlin typeOf path is not taken.
                    parseAnchorInfo(aweme) { object : TypeToken<ECAnchorInfo?>() {}.type }
                        ?: ECAnchorInfo(null, null, null, null, null, null, null, null)
                }
            } else {
                result = parseAnchorInfo(aweme) { object : TypeToken<ECAnchorInfo?>() {}.type }
                    ?: ECAnchorInfo(null, null, null, null, null, null, null, null)
            }
        } catch (ignored: Throwable) {
        }
        return result
    }

    // Reads the anchor info stored as JSON under "ec_anchor_info" in the aweme's anchor extras
    private fun parseAnchorInfo(aweme: Aweme?, type: () -> Type): ECAnchorInfo? {
        val extras = aweme?.getAnchorsExtras() ?: return null
        val map = extras.toMap() ?: return null
        val anchorInfo = map["ec_anchor_info"] ?: return null
        val map2 = anchorInfo.toJson() ?: return null
        return try {
            val gson = GsonProvider.get()
            val config = ServiceManager.collectEnableGM()
            // The config flag picks between the Kotlin typeOf type and the caller's TypeToken
            // type; the as? cast turns a result of any other class into null. Only exceptions of
            // type s are caught here, so others propagate to getAnchorInfo's catch.
            gson.fromJson<Any?>(
                map2,
                if (config != null && config.kotlinTypeOfEnable) {
                    typeOf<ECAnchorInfo>().toJavaType()
                } else {
                    type()
                }
            ) as? ECAnchorInfo
        } catch (ignored: s) {
            null
        }
    }

    @JvmStatic
    fun loadPrefixImages(
        urls: List<String>?,
        textView: AnchorBaseView,
        success: (SpannableString) -> Unit,
        failed: () -> Unit,
        empty: () -> Unit
    ) {
        // A one-space SpannableString is created per call and handed to AnchorPrefixImageCallback;
        // note its constructor takes empty before failed, unlike this method's parameter order.
        val spannableString = SpannableString(" ")
        ImageLoader
            .load(ImageUrlModel(urls))
            .into(AnchorPrefixImageCallback(textView, spannableString, success, empty, failed))
    }

    @JvmStatic
    fun bindAnchorPrefix(
        aweme: Aweme?,
        textView: AnchorBaseView?,
        success: (SpannableString) -> Unit,
        failed: () -> Unit,
        empty: () -> Unit
    ) {
        // Without an aweme or a view nothing can be bound, so the caller is told the prefix is
        // empty.
        if (aweme == null || textView == null) {
            empty()
            return
        }
        val anchorInfo = getAnchorInfo(aweme)
        when (anchorInfo.prefixStyle) {
            1 -> {
                // Style 1: the trailing lambda is this call's empty callback, so when the primary
                // URLs produce nothing the secondary URLs are tried, and only their empty result
                // reaches the caller's empty.
                loadPrefixImages(
                    anchorInfo.prefixPrimaryImageUrls,
                    textView,
                    success,
                    failed
                ) {
                    loadPrefixImages(
                        anchorInfo.prefixSecondaryImageUrls,
                        textView,
                        success,
                        failed,
                        empty
                    )
                }
                return
            }
            2 -> {
                // Style 2 uses only the secondary URLs, with no further fallback.
                loadPrefixImages(
                    anchorInfo.prefixSecondaryImageUrls,
                    textView,
                    success,
                    failed,
                    empty
                )
                return
            }
            else -> {
                // With the gate on, the anchor tag is preferred over the aweme's anchor text;
                // either way a missing value becomes "", so success is still called, possibly with
                // empty text.
                val anchorText = if (ExperimentGate.isEnabled()) {
                    anchorInfo.anchorTag ?: AnchorBizUtils.getAnchorText(aweme) ?: ""
                } else {
                    AnchorBizUtils.getAnchorText(aweme) ?: ""
                }
                success(SpannableString(anchorText))
            }
        }
    }
}
