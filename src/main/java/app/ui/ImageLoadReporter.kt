/*
 * Records image-load log entries in ImageLogCache, tagged with business parameters.
 * applyImageScenes stores a new scene on an Image and passes each of its URLs to reportImage.
 * reportImage checks the URL and the ECImageService switch before calling sendEvent. sendEvent
 * turns the optional arguments into a parameter map and records it with type native. reportEvent
 * takes the same checked route with a page name and data source, while reportImageUrls records an
 * Image's URLs directly.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.services.ECImageService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

object ImageLoadReporter {
    /**
     * The three parameter keys that sendEvent fills from scene, from and order.
     */
    val bizParamKeys: List<String> = ListUtils16.listOf(arrayOf(
        "ec_biz_scene", "ec_biz_from", "ec_biz_order")
    )

    fun applyImageScenes(image: Image, scene: ImageScene?, thumbScene: ImageScene? = null, from: String? = null, order : Int? = null, index : Int? = null, map : Map<String, Any>? = null) {
        // Reporting happens only when the scene actually changes, so a second call with the same
        // scene records nothing. The URLs are then replaced by a new list holding the same entries
        // in the same order.
        if (scene != null && scene.value != image.localImageScene) {
            image.localImageScene = scene.value
            val urls = image.urls
            if (!urls.isNullOrEmpty()) {
                val newUrls = mutableListOf<String>()
                urls.forEach {
                    reportImage(it, scene, from = from, order = order, index = index, extraParams = map)
                    newUrls.add(it)
                }
                image.urls = newUrls
            }
        }
        if (thumbScene != null && thumbScene.value != image.localThumbImageScene) {
            image.localThumbImageScene = thumbScene.value
            val urls = image.thumbUrls
            if (!urls.isNullOrEmpty()) {
                val newUrls = mutableListOf<String>()
                urls.forEach {
                    // Thumbnail reports carry from, order and index but not the extra map.
                    reportImage(it, thumbScene, from = from, order = order, index = index)
                    newUrls.add(it)
                }
                image.thumbUrls = newUrls
            }
        }
    }

    fun reportImage(
        url: String, scene: ImageScene, from: String? = null, order: Int? = null,
        isFirst: Boolean = false, isFake: Boolean = false, index: Int? = null,
        extraParams: Map<String, Any>? = null
    ) {
        // An empty URL or a disabled report switch ends the call early. Any Exception thrown by
        // sendEvent is caught and dropped here, so it does not propagate to the caller.
        if (url.isEmpty()) return
        if (!ECImageService.get().isReportEnabled()) return
        try {
            sendEvent(url, scene.value, from = from, order = order?.toString(), isFirst = isFirst, isFake = isFake, index = index, extraParams = extraParams)
        } catch (e: Exception) {
        }
    }

    fun reportEvent(url: String, scene: String?, pageName: String?, order: String? = null, dataSource: String? = null) {
        if (url.isEmpty()) return
        if (!ECImageService.get().isReportEnabled()) return
        try {
            sendEvent(url, scene, pageName, order = order, dataSource = dataSource)
        } catch (e: Exception) {
        }
    }

    fun reportImageUrls(image: Image, extraParams : Map<String, String>) {
        val images = image.urls
        if (!images.isNullOrEmpty()) {
            images.forEach {
                ImageLogCache.record(it, "native", extraParams)
            }
        }
    }

    fun sendEvent(
        url: String, scene: String?, pageName: String? = null, from: String? = null, order: String?,
        isFirst: Boolean = false, isFake: Boolean = false, index: Int? = null,
        dataSource: String? = null, extraParams: Map<String, Any>? = null
    ) {
        // A key is added only when NonEmptyStrings.isNotEmpty accepts its value, or when its flag
        // or index is set. extraParams go in last and overwrite matching keys. For example, scene
        // pdp and order 3 with nothing else gives {ec_biz_scene=pdp, ec_biz_order=3}.
        val fetchScene = mutableMapOf<String, Any>()
        if (NonEmptyStrings.isNotEmpty(scene)) {
            fetchScene["ec_biz_scene"] = scene
        }
        if (NonEmptyStrings.isNotEmpty(pageName)) {
            fetchScene["page_name"] = pageName
        }
        if (NonEmptyStrings.isNotEmpty(from)) {
            fetchScene["ec_biz_from"] = from
        }
        if (NonEmptyStrings.isNotEmpty(order)) {
            fetchScene["ec_biz_order"] = order
        }
        if (NonEmptyStrings.isNotEmpty(dataSource)) {
            fetchScene["data_source"] = dataSource
        }
        if (isFirst) {
            fetchScene["biz_is_first"] = "1"
        }
        if (isFake) {
            fetchScene["biz_is_fake"] = "1"
        }
        if (index != null) {
            fetchScene["biz_cover_init_index"] = index.toString()
        }
        extraParams?.let { fetchScene.putAll(it) }
        ImageLogCache.record(url, type = "native", fetchScene = fetchScene)
    }
}
