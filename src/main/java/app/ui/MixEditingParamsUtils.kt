/*
 * Builds analytics parameters for the mix-editing page from the edit model and from assets. The
 * append functions read effect and prop data from a VideoPublishEditModel and write key-value
 * pairs through the setter they are given. The extensions derive a resource id string, map a panel
 * enter method to an EditTrigger, and turn an Asset plus an optional item into TemplateMobParams.
 * Nothing here holds state.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.toAssetConsumerType
import com.ss.android.ugc.effectmanager.effect.model.toAssetType

object MixEditingParamsUtils {

    /**
     * The entrance position joins each effect point's resource with commas, so resources a and b
     * give "a,b".
     */
    fun appendEffectParams(videoPublishEditModel: VideoPublishEditModel, paramsSetter: EventParams7){
        paramsSetter.putString("effect_selected_from", videoPublishEditModel.getEditEffectSelectionStr(true, false))
        paramsSetter.putString("effect_entrance_position",  videoPublishEditModel.effectList.joinToString(",", transform = EffectPointModel::resource))
        paramsSetter.putString("effect_index", videoPublishEditModel.getEditEffectIndexStr(true))
    }

    @MobParamsApi
    fun appendPropParams(videoPublishEditModel: VideoPublishEditModel,  paramsSetter: StringSetReporter){
        paramsSetter.record("effect_list", EffectMobHelper.getEffectListStr(videoPublishEditModel)) //effect_list
        // Starts from the sticker id, or empty when it is null, and appends each prop effect's key
        // and a comma. With no sticker and keys a and b, the result is "a,b,".
        var prop_list = videoPublishEditModel.stickerID ?: ""
        for (effect in videoPublishEditModel.effectList){
            if (EffectPointExtraUtils.isPropEffect(effect)){
                prop_list += "${effect.key},"
            }
        }
        paramsSetter.record("prop_list",prop_list) //prop_list
        var prop_selected_from = videoPublishEditModel.propSource ?: ""
        for ( effect in videoPublishEditModel.effectList){
            if (EffectPointExtraUtils.isPropEffect(effect)){
                prop_selected_from += "${effect.selectFrom},"
            }
        }
        paramsSetter.record("prop_selected_from" , prop_selected_from) //prop_selected_from
    }

    /**
     * Concatenates every effect point's resourceId, then the time effect's id when one is set,
     * with no separator. Ids r1 and r2 with time effect t give "r1r2t".
     */
    val VideoPublishEditModel.resourceIds: String
        get() {
            val builder = StringBuilder()
            for (effectPoint in creativeModel.editEffectModel.effectList) {
                builder.append(effectPoint.resourceId)
            }
            val timeEffect = creativeModel.editEffectModel.timeEffect
            timeEffect?.let { builder.append(it.resourceId) }
            return builder.toString()
        }

    /**
     * A bottom-button entry counts as a click, and any method not listed maps to UNKNOWN.
     */
    fun PanelStatusParams.toTrigger() : EditTrigger{
        return when (enterMethod) {
            EnterMethod.AUTO_SHOW -> EditTrigger.AUTO_SHOW
            EnterMethod.BOTTOM_BUTTON -> EditTrigger.CLICK
            EnterMethod.PAGE_SWIPE -> EditTrigger.PAGE_SWIPE
            else -> EditTrigger.UNKNOWN
        }
    }

    /**
     * The item may be null, which changes both the enter source and the final asset-from value.
     */
    fun Asset.toTemplateMobParams(
        item: MixEditingMaterialItem?
    ): TemplateMobParams{
        val asset = this
        val consumerType = asset.asset_consumer_type.toAssetConsumerType()
        val type = asset.asset_type.toAssetType()
        // The branches are checked in this order: sound-sync assets first, then edit-effect
        // consumers (split by whether a non-empty music id is present), then the helper's resolved
        // type, or 0 when it resolves nothing.
        val materialType = if(type == AssetType.SOUND_SYNC){
            AutocutTemplateType.SOUND_SYNC_TEMPLATE.value
        }else if(consumerType == AssetConsumerType.EDIT_EFFECT){
            if(StringHelper.isNotEmpty(asset.business_extra.music_id)){
                AutocutTemplateType.EFFECT_MUSIC_TEMPLATE.value
            }else{
                AutocutTemplateType.EFFECT_TEMPLATE.value
            }
        }else{
            MixEditingMobHelper.resolveMaterialType(this)?.value ?: 0
        }
        // An effect-type item that did not come from a recommendation clears the source to empty.
        var enter_from: String = item?.itemClickFrom ?: "edit_page_mix_material"
        var mobIsEnableFlag: Int? = null
        if(item != null && item.type == MixEditingMaterialType.EFFECT_TYPE && !item.fromRecommend){
            enter_from = ""
        }
        // Sound-sync and both AI template types report the asset id as the music id; every other
        // type uses the extra's music id, or empty.
        val music_id = when(type){
            AssetType.SOUND_SYNC,
            AssetType.AUTOCUT_AI_TEMPLATE_V2,
            AssetType.AUTOCUT_AI_TEMPLATE -> {
                asset.asset_id
            }
            else -> {
                asset.business_extra.music_id ?: ""
            }
        }
        return TemplateMobParams(
            asset.resource_id,
            enter_from,
            asset.business_extra.template_group_id ?: "",
            asset.asset_id,
            materialType,
            asset.business_extra.template_tag ?: "",
            asset.business_extra.anchor_name,
            music_id,
            asset.business_extra.music_post_unavailable,
            if(item != null){
                 // Recommended items report the asset's own source and other items report
                 // CLIENT_INSERT; with no item, mobIsEnableFlag (null here) is passed.
                 if(item.fromRecommend){
                     asset.business_extra.asset_from
                 }else{
                     AssetFrom.CLIENT_INSERT.value
                 }
            }else{
                mobIsEnableFlag
            }
        )
    }

}
