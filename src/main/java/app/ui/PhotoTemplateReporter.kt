/*
 * Fills EventParams7 bundles with analytics fields for photo template editing and sends one
 * performance event. addCommonParams and addPhotoTemplateParams add keys to a bundle the caller
 * owns, while reportResult builds its own bundle, adds the tab fields through addTemplateTabParams
 * and tracks it as photo_template_performance. Missing tab or template values become "None",
 * missing ids in the list fields become empty strings, and getAssetTypeName turns an integer type
 * into a lowercase enum name.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

object PhotoTemplateReporter {

    fun addCommonParams(model: VideoPublishEditModel, bundle: EventParams7) {
        bundle.putString("creation_id", model.getCreationId())
        bundle.putString("shoot_way", model.mShootWay)
        bundle.putString("enter_from", "video_edit_page")
        bundle.putString("content_source", PublishEditHelper3.getContentSourceType(model))
        bundle.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
        bundle.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        bundle.putString("shoot_enter_from", PublishEditHelper3.getEnterFromForMob(model, false))
        bundle.putInt("is_photo_editor", 0)
        // The image count is used only in photo creation mode; otherwise, or when the list is
        // null, pic_cnt is 1. A three-image album gives 3, and an empty list gives 0.
        val pictureList =
            if (PublishEditHelper3.isPhotoCreationMode(model)) model.imageAlbumData?.imageList else null
        val picCnt = pictureList?.let { it.size } ?: 1
        bundle.putInt("pic_cnt", picCnt)
    }

    /**
     * Absent tab, asset or id give "None"; an asset type that matches no enum value gives an empty
     * category, since getAssetTypeName returns "" in that case.
     */
    fun addTemplateTabParams(
        bundle: EventParams7,
        photoTemplateAsset: PhotoTemplateAsset?,
        templateTab: CategoryInfo?
    ) {
        val tabName = templateTab?.category_key ?: "None"
        bundle.putString("template_tab", tabName)
        val id = photoTemplateAsset?.asset?.asset_id ?: "None"
        bundle.putString("photo_template_id", id)
        var category = "None"
        photoTemplateAsset?.asset?.asset_type?.let {
            getAssetTypeName(it)?.let { assetTypeName ->
                category = assetTypeName
            }
        }
        bundle.putString("photo_template_category", category)
    }

    fun reportResult(
        model: VideoPublishEditModel,
        actionType: EditActionType,
        errorCode: Int,
        errorMessage: String?,
        duration: Long,
        photoTemplateAsset: PhotoTemplateAsset?,
        templateTab: CategoryInfo?,
        useCache: Boolean
    ) {
        val bundle = EventParams7()
        // status carries actionType.value, not its name.
        bundle.putInt("status", actionType.value)
        bundle.putInt("error_code", errorCode)
        bundle.putString("error_msg", errorMessage)
        bundle.putLong("duration", duration)
        bundle.putInt("use_cache", if (useCache) 1 else 0)
        addTemplateTabParams(bundle, photoTemplateAsset, templateTab)
        // Same count rule as addCommonParams.
        val pictureList =
            if (PublishEditHelper3.isPhotoCreationMode(model)) model.imageAlbumData?.imageList else null
        val picCnt = pictureList?.let { it.size } ?: 1
        bundle.putInt("pic_cnt", picCnt)
        EventTracker6.track("photo_template_performance", bundle.params)
    }

    fun addPhotoTemplateParams(
        model: VideoPublishEditModel,
        bundle: EventParams7
    ) {
        val settingsService = SettingsManager2.getPrimaryProvider()
        val photoTemplateEnableShowEntrance = settingsService.getBooleanSetting(
            31744, "tt_photo_template_enable_show_entrance", true, false
        )
        // With the setting off (its default is true), none of the template keys are added.
        if (!photoTemplateEnableShowEntrance) {
            return
        }
        val assetsWithEdit = PublishEditHelper2.getPhotoTemplateAssetsWithEdit(model)
        // Deduplicated by asset id, assets without an id sharing the "" key; ids a, b, a give
        // "a,b".
        val list =
            assetsWithEdit.map { it.first }.distinctBy {
                it.asset?.asset_id ?: ""
            }
        // Checked over all pairs, so an edited duplicate dropped from the list still sets the
        // flag.
        val isPhotoTemplateEdit = assetsWithEdit.any {
            it.second
        }
        bundle.putInt("is_with_photo_template", if (list.isNotEmpty()) 1 else 0)
        bundle.putString("photo_template_id_list", list.joinToString(",") { it.asset?.asset_id ?: "" })
        bundle.putString("photo_template_category_list", list.joinToString(",") {
            it.asset?.let { asset -> getAssetTypeName(asset.asset_type) } ?: ""
        })
        bundle.putInt("is_photo_template_edited", if (isPhotoTemplateEdit) 1 else 0)
    }

    fun getAssetTypeName(assetType: Int): String {
        // Matches on the enum's value field; no match returns an empty string.
        return AssetType.values().firstOrNull { it.value == assetType }?.name?.lowercase() ?: ""
    }

}
