/*
 * Links mix-editing material items to editor track slots, music ids and material types. getMusicId
 * picks the field that holds a material's music id based on its type, and setSelectedMusic uses it
 * to decide whether to store a chosen music on the item's select info. toMaterialType turns an
 * asset's consumer type and asset type codes into a MixEditingMaterialType.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetType

object MixEditingUtils2 {

    @JvmStatic
    fun getFirstTrackSlot(editor: NLEEditor): NLETrackSlot? {
        // Keeps only tracks whose slot label is NORMAL or TIME and flattens their slots in track
        // order; if the editor call or its tracks give null, the method returns null before the
        // first-item lookup.
        val tracks =
            editor.LJIIIIZZ()?.tracks?.filter {
                val label = TrackUtils2.getSlotLabel(it)
                label == "NORMAL" || label == "TIME"
            }?.flatMap { it.LJIIZILJ() } ?: return null
        return ListUtils16.getFirstItem(tracks) as NLETrackSlot?
    }

    @JvmStatic
    fun getMusicId(materialItem: MixEditingMaterialItem?): String? {
        if (materialItem == null) return null
        // The id comes from a different asset field per type: business_extra.music_id for effect,
        // PUGC and CC templates, resource_id for sound sync, and asset_id for AI templates; AIGT
        // and every other type give null.
        return when (materialItem.type) {
            MixEditingMaterialType.EFFECT_TYPE -> materialItem.asset?.business_extra?.music_id
            MixEditingMaterialType.PUGC_TEMPLATE -> materialItem.asset?.business_extra?.music_id
            MixEditingMaterialType.SOUND_SYNC -> materialItem.asset?.resource_id
            MixEditingMaterialType.CC_TEMPLATE -> materialItem.asset?.business_extra?.music_id
            MixEditingMaterialType.AI_TEMPLATE -> materialItem.asset?.asset_id
            else -> null
        }
    }

    @JvmStatic
    fun setSelectedMusic(materialItem: MixEditingMaterialItem?, music: AVMusic?, source: String?) {
        if (materialItem == null) return
        // Music is stored only for materials that carry a non-empty music id and have select info.
        val id = getMusicId(materialItem) ?: return
        if (id.isEmpty()) return
        val selectInfo = materialItem.toAssetItem()?.selectInfo ?: return
        // Both select info kinds get the same update. A null music clears the choice, yet hasMusic
        // stays true while originalMusic is set, and the source is recorded only on a non-null
        // music.
        when (selectInfo) {
            is EffectMusicSource -> {
                music?.musicSelectedFrom = source
                selectInfo.music = music
                selectInfo.hasMusic =
                    selectInfo.originalMusic != null || music != null
            }

            is MusicTemplateData -> {
                music?.musicSelectedFrom = source
                selectInfo.music = music
                selectInfo.hasMusic =
                    selectInfo.originalMusic != null || music != null
            }

            else -> return
        }
    }

    @JvmStatic
    fun toMaterialType(asset: Asset) = when (asset.asset_consumer_type) {
        AssetConsumerType.FILTER.value -> MixEditingMaterialType.EFFECT_TYPE
        AssetConsumerType.EDIT_EFFECT.value -> MixEditingMaterialType.EFFECT_TYPE
        // For example, an AIGT asset becomes AIGT, and any unlisted asset type becomes
        // CC_TEMPLATE.
        AssetConsumerType.CC_TEMPLATE.value -> {
            if (asset.asset_type == AssetType.PUGC_TEMPLATE.value) MixEditingMaterialType.PUGC_TEMPLATE else if (asset.asset_type == AssetType.AIGT.value) MixEditingMaterialType.AIGT else MixEditingMaterialType.CC_TEMPLATE
        }
        AssetConsumerType.AI_TEMPLATE.value -> MixEditingMaterialType.AI_TEMPLATE
        AssetConsumerType.SOUND_SYNC.value -> MixEditingMaterialType.SOUND_SYNC
        // Unlisted insert-template asset types fall back to CC_TEMPLATE, while unlisted consumer
        // types give UNKNOWN_TYPE.
        AssetConsumerType.AUTOCUT_INSERT_TEMPLATE.value -> {
            when (asset.asset_type) {
                AssetType.PUGC_TEMPLATE.value -> MixEditingMaterialType.PUGC_TEMPLATE
                AssetType.CAPCUT_TEMPLATE.value -> MixEditingMaterialType.CC_TEMPLATE
                AssetType.AIGT.value -> MixEditingMaterialType.AIGT
                AssetType.AUTOCUT_AI_TEMPLATE_V2.value -> MixEditingMaterialType.AI_TEMPLATE
                AssetType.AI_ALIVE_TEMPLATE.value -> MixEditingMaterialType.AI_ALIVE_TEMPLATE
                AssetType.AUTO_PICK_TEMPLATE.value -> MixEditingMaterialType.AUTO_PICK_TEMPLATE
                else -> MixEditingMaterialType.CC_TEMPLATE
            }
        }
        AssetConsumerType.AI_ALIVE_TEMPLATE.value -> MixEditingMaterialType.AI_ALIVE_TEMPLATE
        AssetConsumerType.EOY_INSERT_TEMPLATE.value -> MixEditingMaterialType.PUGC_TEMPLATE
        else -> MixEditingMaterialType.UNKNOWN_TYPE
    }
}
