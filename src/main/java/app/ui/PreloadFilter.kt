/*
 * Classifies mix-editing materials and turns them into SelectedMaterialItem records. isTtPropExtra
 * reads an asset's extra JSON, and that result decides whether getAssetIdOrPropId and
 * hasValidAssetId use the tt prop id or asset_id and fromRecommend. buildSelectedItem copies ids,
 * time and selection description, then adds bound music ids from the downloaded asset.
 * updateSelectMethod sets a material's selection method using a list of materials.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import org.json.JSONObject

internal object PreloadFilter {
    /**
     * Compares by reference (===), so only these six exact type instances count as effects.
     */
    fun isEffectMaterial(material: MixAssetItem): Boolean {
        val type = material.type
        return type === MixEditingMaterialType.EFFECT_TYPE ||
            type === MixEditingMaterialType.SOUND_SYNC ||
            type === MixEditingMaterialType.CC_TEMPLATE ||
            type === MixEditingMaterialType.PUGC_TEMPLATE ||
            type === MixEditingMaterialType.AI_TEMPLATE ||
            type === MixEditingMaterialType.AIGT
    }

    fun getAssetIdOrPropId(material: MixAssetItem): String {
        val asset = material.asset
        // A null asset gives an empty string rather than null.
        return asset?.let {
            if (isTtPropExtra(it.extra)) {
                EffectPointExtraUtils.getTtPropId(it.extra)
            } else {
                it.asset_id
            }
        } ?: ""
    }

    fun hasValidAssetId(material: MixAssetItem): Boolean {
        // A material with no asset counts as valid, and one without tt prop extra is valid only
        // when fromRecommend is true.
        val asset = material.asset ?: return true
        return if (isTtPropExtra(asset.extra)) {
            if (isTtPropExtra(asset.extra)) {
                PropIdValidator.isValid(EffectPointExtraUtils.getTtPropId(asset.extra))
            } else {
                true
            }
        } else {
            material.fromRecommend
        }
    }

    /**
     * Needs both keys; empty text, invalid JSON or any parse exception gives false.
     */
    fun isTtPropExtra(s: String): Boolean {
        if (s.isEmpty()) {
            return false
        }
        return try {
            val obj = JSONObject(s)
            obj.has("tt_prop") && obj.has("tt_prop_id")
        } catch (e: Exception) {
            false
        }
    }

    fun buildSelectedItem(material: MixAssetItem, i: Int): SelectedMaterialItem {
        val asset = material.asset
        val assetId = asset?.asset_id ?: ""
        val type = material.type
        val currentTimeMillis = System.currentTimeMillis()
        val fromRecommend = material.fromRecommend
        val description = material.selectMethod.description

        // Bound music ids are left unset when there is no downloaded asset.
        val item =
            SelectedMaterialItem(
                assetId,
                null,
                null,
                i,
                type,
                false,
                currentTimeMillis,
                fromRecommend,
                description,
            )
        val downloaded = material.downloadedAsset ?: return item

        val musicId: String
        val manualMusicId: String

        var musicId2 = ""
        var manualMusicId2 = ""
        // Missing music gives an empty id; any other downloaded type throws NoWhenBranchException.
        if (downloaded is EffectMusicSource) {
            musicId = downloaded.music?.musicId ?: ""
            val manualMusic = downloaded.manualMusic
            manualMusicId = manualMusic?.musicId ?: ""
            musicId2 = musicId
            manualMusicId2 = manualMusicId
        } else if (downloaded is MusicSource) {
            musicId2 = downloaded.music.musicId
        } else if (downloaded is MusicTemplateData) {
            if (downloaded.manualMusic != null || downloaded.music != null) {
                musicId2 = downloaded.music?.musicId ?: ""
                manualMusicId2 = downloaded.manualMusic?.musicId ?: ""
            }
        } else {
            throw NoWhenBranchException()
        }
        item.bindMusicId = musicId2
        item.bindManualMusicId = manualMusicId2
        return item
    }

    fun updateSelectMethod(
        material: MixAssetItem,
        list: ArrayList<MixAssetItem>,
        type: SelectMethodType?,
    ) {
        // Uses the first entry with the same assetKey. If it holds MANUAL, the material takes
        // MANUAL and the list stays unchanged; if it is UNSELECT or absent, every entry is reset
        // to UNSELECT and the material gets type, or MANUAL when type is null.
        val existing = list.find { it.assetKey() == material.assetKey() }
        val existingMethod = existing?.selectMethod
        if (existingMethod != null && existingMethod != SelectMethodType.UNSELECT) {
            material.selectMethod = existingMethod
        } else if (type != null) {
            list.forEach { it.selectMethod = SelectMethodType.UNSELECT }
            material.selectMethod = type
        } else {
            list.forEach { it.selectMethod = SelectMethodType.UNSELECT }
            material.selectMethod = SelectMethodType.MANUAL
        }
    }
}
