/*
 * Works out C2PA content formats from three sources: the AIGC info of edited images, the model's
 * stored list, or a manifest JSON. It also reports plugin and SDK state as a tracking event.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

object C2paFormatUtils {

    fun List<AIGCInfo?>.mergeContainFormats(): List<String> {
        val set = mutableSetOf<String>()
        // Takes the union in first-seen order, and null infos add nothing, so [image, video],
        // null, [video] gives [image, video].
        forEach { info -> set.addAll(info?.containFormatList.orEmpty()) }
        return ArrayList(set)
    }

    fun VideoPublishEditModel.getFormatList(from: String?): List<String>? {
        val formatList = mutableListOf<String>()
        // choose_photo reads each selected entry's aigcInfo from imageList at the same index, so
        // both lists must share positions.
        if (from == "choose_photo") {
            val infoList = mutableListOf<AIGCInfo?>()
            creativeModel.editSaveLocalModel.selectedImagesList
                ?.forEachIndexed { index, selectedItem ->
                    if (selectedItem.isSelected) {
                        imageAlbumData?.imageList?.let { ListProtector.get(it, index) }?.aigcInfo?.let(infoList::add)
                    }
                }
            return infoList.mergeContainFormats()
        }
        if (from == "current_photo") {
            val index = creativeModel.editSaveLocalModel.imageModeSelectedItem
            // An index of -1 means there is no current image and yields an empty list; an image
            // without aigcInfo also falls through to that empty list.
            if (index != -1) {
                imageAlbumData?.imageList?.let { ListProtector.get(it, index) }?.aigcInfo?.let {
                    return listOf(it).mergeContainFormats()
                }
            }
            return formatList
        }
        // Any other source uses the stored list, which may be null.
        return creativeModel.commonMobModel.c2paFormatList
    }

    fun collectFormats(formats: MutableList<String>, root: JSONObject) {
        val manifests = root.optJSONObject("manifests") ?: return
        for (key in manifests.keys()) {
            val manifest = manifests.optJSONObject(key) ?: continue
            val format = manifest.optString("format")
            // A format such as "image/jpeg" adds "image". These are substring checks, so several
            // manifests can add the same word more than once.
            if (format?.contains("audio") == true) formats.add("audio")
            if (format?.contains("image") == true) formats.add("image")
            if (format?.contains("video") == true) formats.add("video")
        }
    }

    fun reportSdkStatus(
        pluginServicePluginInstalled: Boolean,
        initializedPluginSdk: Boolean
    ) {
        val params = ParamsBuilder()
        params.putObject(pluginServicePluginInstalled, "plugin_installed")
        params.putObject(initializedPluginSdk, "sdk_initialized")
        trackEventAll("read_write_c2pa_sdk_status", params.map)
    }
}
