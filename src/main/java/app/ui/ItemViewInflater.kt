/*
 * Builds lists of layout tags to inflate ahead of time and inflates single item views, with both
 * paths depending on OspPreloadGate. Each preload list joins hard-coded tags with tags built from
 * the remote preload-scene config. The built-in tags are chosen by template type, scene and the
 * version-one flag, and the config is looked up by a key made from the template type and scene.
 * Before inflating through ContextViewUtils, the code reads inflaterLazy. diffPreloadLayouts
 * subtracts one tag list's counts from another's by name, while the payment-count and theme
 * helpers stand alone.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.tiktok.lite.R

object ItemViewInflater {
    /**
     * Built on the first read of value and reused after that; Kotlin's default lazy builds it once
     * even when the first reads are concurrent.
     */
    val inflaterLazy: Lazy<Array<Class<out View>>> = lazy {
        arrayOf(
            RecyclerView::class.java,
        )
    }

    /**
     * Adds 3 when the credit payment method is marked available, then adds the size of what
     * takeFirst keeps from the affirm terms for a limit of 1 when recommended methods are folded,
     * otherwise recommendMethodShowCount, or 4 when that is null. When asListOrNull gives null, an
     * empty list is used, so the result is then only 0 or 3.
     */
    fun countPaymentMethodsToShow(data: BillInfoData, affirms: List<*>?): Int {
        val paymentMethodsSolution = data.paymentMethods
        var count = 0
        if (paymentMethodsSolution?.creditPaymentMethod?.availability?.isAvailable == true) {
            count += 3
        }
        val affirmTerms = affirms.asListOrNull() ?: emptyList()
        val paymentMethods = if (data.paymentMethods?.isFoldRecommendPaymentMethods == true) {
            1
        } else {
            data.paymentMethods?.recommendMethodShowCount ?: 4
        }
        count += affirmTerms.takeFirst(paymentMethods).size
        return count
    }

    /**
     * Returns x2 only for a top activity that is in night mode; with no top activity, or in day
     * mode, it returns wz.
     */
    fun resolveThemeStyle(): Int {
        val activity = ActivityStackHelper.getTopActivity2()
        return if (activity != null && ThemeUtils.isNightMode(activity)) {
            R.style.x2
        } else {
            R.style.wz
        }
    }

    /**
     * With the gate on, the lazy array is built first and ContextViewUtils inflates; with it off,
     * the platform LayoutInflater inflates with the same root and attach arguments.
     */
    fun inflateItemView(context: Context, resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return if (OspPreloadGate.isEnabled()) {
            // Force the lazy value to initialize
            inflaterLazy.value
            ContextViewUtils.inflateView(context, resource, root, attachToRoot)
        } else {
            LayoutInflater.from(context).inflate(resource, root, attachToRoot)
        }
    }

    /**
     * Preload item views for the given activity and scene.
     */
    fun preloadItemViews(activity: Activity, sceneName: String,templateType: Int?) {
        // With the gate off, nothing is preloaded, and the lazy array is not built either.
        if (!OspPreloadGate.isEnabled()) {
            return
        }

        val startTime = SystemClock.elapsedRealtime()
        // Force the lazy value to initialize
        inflaterLazy.value
        val defTemplateType =  OspTemplateType.US_OSP_V1.template
        // The default template type gets no built-in tags here. Any other or null template type
        // gets the single b4f tag with count 2, but only under version one.
        val list = if (templateType != null && templateType==defTemplateType) {
            listOf()
        } else if (OspPreloadGate.isVersionOne()) {
            listOf<LayoutTag>(
                LayoutTag(R.layout.b4f, 2),
            )
        } else {
            listOf()
        }
        // Both branches give the same key: "<templateType>_<sceneName>" when a template type is
        // given (3 and "scene_half_page" give "3_scene_half_page"), otherwise the bare scene name.
        val sceneKey = if (templateType != null && templateType==defTemplateType) {
            "${templateType}_${sceneName}"
        } else {
            if (templateType != null) "${templateType}_${sceneName}" else sceneName
        }
        val sceneConfig = OspPreloadGate.getConfig().preloadScene?.get(sceneKey)
        // These entries come from preloadActivityXmlList; a missing scene or a missing list gives
        // an empty map.
        val activityXmlMap = sceneConfig?.preloadActivityXmlList.orEmpty()
        // Drops entries with a zero or negative value or an empty key; each remaining key and
        // value becomes one tag.
        var ofuscationXmlList = activityXmlMap.filter { it.value > 0 && it.key.isNonEmpty() }.map {
            LayoutTag(it.value, null, it.key, 1)
        }
        var mergedList = ofuscationXmlList.mergeLayouts(list)
        ContextViewUtils.preloadViews(activity, mergedList, null)
    }

    /**
     * Builds the same kind of merged list as preloadItemViews without preloading it. Here the
     * built-in tags depend on the scene, and the config entries come from preloadXmlAppList.
     */
    fun getPreloadLayouts(templateType: Int?, scene: String): List<LayoutTag> {
        val defTemplateType = OspTemplateType.US_OSP_V1.template
        // For the default template type, version one picks a list per scene and unknown scenes get
        // only b3t; without version one, the built-in list is empty.
        val list: List<LayoutTag> = if (templateType != null && templateType == defTemplateType) {
            if (OspPreloadGate.isVersionOne()) {
                when (scene) {
                    "scene_combine_sku_page" -> {
                        listOf<LayoutTag>(
                            LayoutTag(R.layout.b3t, 1),
                            LayoutTag(R.layout.b3w, 1),
                            LayoutTag(R.layout.atu, 1),
                            LayoutTag(R.layout.b0p, 1),
                            LayoutTag(R.layout.b30, 1),
                            LayoutTag(R.layout.b31, 1),
                            LayoutTag(R.layout.b13, 1),
                            LayoutTag(R.layout.b0w, 1),
                            LayoutTag(R.layout.b0x, 1),
                            LayoutTag(R.layout.b15, 1),
                            LayoutTag(R.layout.b0z, 1),
                            LayoutTag(R.layout.aii, 1),
                            LayoutTag(R.layout.b17, 1),
                            LayoutTag(R.layout.b41, 1),
                            LayoutTag(R.layout.ak5, 1),
                            LayoutTag(R.layout.b0r, 1),
                            LayoutTag(R.layout.b3u, 1)
                        )
                    }
                    "scene_half_page" -> {
                        listOf<LayoutTag>(
                            LayoutTag(R.layout.b3t, 1),
                            LayoutTag(R.layout.atu, 1),
                            LayoutTag(R.layout.b3z, 1),
                            LayoutTag(R.layout.b11, 1),
                            LayoutTag(R.layout.b13, 1),
                            LayoutTag(R.layout.b0z, 1),
                            LayoutTag(R.layout.b0w, 1),
                            LayoutTag(R.layout.b0x, 1),
                            LayoutTag(R.layout.b15, 1),
                            LayoutTag(R.layout.ajw, 1),
                            LayoutTag(R.layout.ajv, 3),
                            LayoutTag(R.layout.b17, 1),
                            LayoutTag(R.layout.b41, 1),
                            LayoutTag(R.layout.ak7, 1),
                            LayoutTag(R.layout.ak5, 1),
                        )
                    }
                    "scene_full_page" -> {
                        listOf<LayoutTag>(
                            LayoutTag(R.layout.b3t, 1),
                            LayoutTag(R.layout.b4d, 1),
                            LayoutTag(R.layout.b4c, 1),
                            LayoutTag(R.layout.b2b, 1),
                            LayoutTag(R.layout.b1s, 1),
                            LayoutTag(R.layout.b2q, 1),
                            LayoutTag(R.layout.b23, 1),
                            LayoutTag(R.layout.b28, 1),
                            LayoutTag(R.layout.b1w, 1),
                            LayoutTag(R.layout.b1t, 1),
                            LayoutTag(R.layout.aly, 1),
                            LayoutTag(R.layout.b1z, 1),
                            LayoutTag(R.layout.an1, 1),
                            LayoutTag(R.layout.b2l, 1),
                            LayoutTag(R.layout.b2r, 3),
                        )
                    }
                    else -> {
                        listOf<LayoutTag>(
                            LayoutTag(R.layout.b3t, 1),
                        )
                    }
                }
            } else {
                listOf()
            }
        } else if (OspPreloadGate.isVersionOne()) {
            listOf<LayoutTag>(
                LayoutTag(R.layout.b3t, 1),
                LayoutTag(R.layout.b4d, 1),
                LayoutTag(R.layout.b4c, 1),
                LayoutTag(R.layout.avc, 1),
                LayoutTag(R.layout.b4_, 1),
                LayoutTag(R.layout.afz, 1),
                LayoutTag(R.layout.aly, 1),
                LayoutTag(R.layout.b4q, 1),
                LayoutTag(R.layout.b4g, 1),
                LayoutTag(R.layout.b4m, 1),
                LayoutTag(R.layout.atq, 1),
                LayoutTag(R.layout.amh, 1),
                LayoutTag(R.layout.b4u, 1),
            )
        } else {
            listOf()
        }
        val sceneKey = if (templateType != null && templateType == defTemplateType) {
            "${templateType}_${scene}"
        } else {
            if (templateType != null) "${templateType}_${scene}" else scene
        }

        val sceneConfig = OspPreloadGate.getConfig().preloadScene?.get(sceneKey)
        val xmlMap = sceneConfig?.preloadXmlAppList.orEmpty()
        val ofuscationXmlList = xmlMap.filter { it.value > 0 && it.key.isNonEmpty() }.map{
            LayoutTag(it.value, null, it.key, 1)
        }
        return ofuscationXmlList.mergeLayouts(list)
    }

    /**
     * For each cached tag, subtracts the count that overviewTags lists under the same name (0 when
     * the name is absent). A new tag is kept only for a positive remainder. Example: cached A with
     * 3 against overview A with 1 gives a tag of 2; overview A with 3 or more drops A; with no A
     * in overviewTags, all 3 are kept. If a name repeats in overviewTags, associateBy keeps its
     * last count.
     */
    fun diffPreloadLayouts(cachedTags: List<LayoutTag>, overviewTags: List<LayoutTag>): List<LayoutTag> {
        val counts = overviewTags.associateBy({ it.name }, { it.count })
        return cachedTags.mapNotNull { tag ->
            val photoCount = tag.count - (counts[tag.name] ?: 0)
            if (photoCount> 0) LayoutTag(photoCount, tag.name, null, 2) else null
        }
    }
}
