/*
 * Handles banners whose primary scene is profile_scene_effect by opening the camera with a prop
 * taken from the banner's business_info JSON. onEnter parses the prop fields and builds shoot
 * extras that carry creation, tracking and prop data. It wraps these in ShootExtraData and hands
 * them to IPropReuseService.reuseProp. shouldBlockEmpty decides for this scene whether empty
 * results or drafts block the banner, and the other callbacks do nothing or return the banner
 * unchanged.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService
import java.util.UUID

/**
 * The handler holds no state besides sceneName, and a banner matches only when its primaryScene
 * equals that name exactly.
 */
class ProfileSceneEffectHandler : SearchCSIBannerCallback {
    override val sceneName = "profile_scene_effect"

    override fun onInit(context: Context?) {
    }

    /**
     * Returns without any effect for banners of another scene or when no context is given;
     * onSelected is not invoked in this method.
     */
    override fun onEnter(context: Context?, banner: SearchCSIBannerItemModel, onSelected: () -> Unit) {
        if (banner.primaryScene != sceneName) return
        if (context == null) return

        // Parse business_info for prop data
        val businessInfo = banner.businessInfo?.let {
            // Blank or unparsable business_info, or JSON that is not an object, yields null, so
            // the prop fields below become null instead of throwing.
            if (it.isNullOrBlank()) null
            else runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull()
        }
        // Each prop field is read as a string. A missing key, a value that cannot be read as a
        // string, or a blank string all become null.
        val propId = businessInfo?.get("prop_id")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null }
        val propResourceId = businessInfo?.get("prop_resource_id")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null }
        val propCategory = businessInfo?.get("prop_category")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null }

        val externalService = pluggableSpi(IExternalService::class.java)
        // Defaults to true when any step of the service chain yields null.
        val needDownloadBeforeEnterCamera =
            externalService?.configService()?.avsettingsConfig()?.downloadEffectOrMusicAfterEnterCamera()
                ?: true

        // 仅在 prop_id 有效时传入道具列表
        val propIds = propId?.let { listOf(it) } ?: emptyList()
        // If the prop reuse service is unavailable, the method stops here before any shoot extras
        // are built.
        val propReuseService = pluggableSpi(IPropReuseService::class.java) ?: return

        // A new random creation_id is generated on every onEnter call.
        val _creationId = UUID.randomUUID().toString()
        val _shootExtra =
            ParamsBuilder().apply {
                putString("creation_id", _creationId)
                putString("enter_from", "personal_homepage")
                putString("enter_method", "click_top_banner_try")
                putSanitized("topic_id", "")
                putSanitized("user_id", (ServiceLocator31.getAccountService() as AccountUserServiceImpl).curUserId)
                putSanitized("session_id", banner.recoId)
                putSanitized("debuginfo", banner.debugInfoJson)
                putSanitized("search_topic_id", banner.searchTopicId)
                putSanitized("inspiration_result_id", banner.searchTopicId)
                putSanitized("inspiration_keyword", banner.title)
                putSanitized("inspiration_reco_id", banner.recoId)
                putObject(banner.topicType, "topic_type")
                putSanitized("post_chain", "")
                putSanitized("activity_name", banner.activityName)
                putSanitized("primary_scene", banner.primaryScene)
                putString("search_extra", banner.searchExtra)
                putString("shoot_way", "homepage_prop_anchor")
                // business_info is parsed a second time with the same rules, so these three
                // entries equal propId, propResourceId and propCategory, including null for absent
                // or blank values.
                putAllMap(
                    run {
                        val businessInfo = banner.businessInfo?.let {
                            if (it.isNullOrBlank()) null
                            else runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull()
                        }
                        mapOf(
                            "prop_id" to businessInfo?.get("prop_id")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null },
                            "prop_resource_id" to businessInfo?.get("prop_resource_id")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null },
                            "prop_category" to businessInfo?.get("prop_category")?.let { runCatching { it.asString }.getOrNull() }?.ifBlank { null }
                        )
                    }
                )
            }

        // The built params go in the twentieth argument, as a linked map under the "shoot" key;
        // the remaining arguments are empty strings, 0, false or null.
        val _data = ShootExtraData(
            "", "", 0, false, "", null, null, null, null, null, null, null, null, false,
            null, null, null, null, null, linkedMapOf("shoot" to _shootExtra.params), null, null, null, false
        )
        // The shoot way, enter-from and enter-method strings repeat those in the shoot extras, so
        // both report the same entry source.
        propReuseService.reuseProp(
            context = context,
            propIds = propIds,
            config = PropReuseConfig(
                shootWay = "homepage_prop_anchor",
                enterFrom = "personal_homepage",
                enterMethod = "click_top_banner_try",
                firstEntryFrom = "homepage_prop_anchor",
                shootExtraData = _data
            ),
            downloadMaterialBeforeEnterCamera = needDownloadBeforeEnterCamera
        )

    }

    override fun onLogAction(action: BannerAction2) {
    }

    /**
     * Returns the same instance unchanged.
     */
    override fun resolveBanner(banner: SearchCSIBannerItemModel): SearchCSIBannerItemModel {
        return banner
    }

    /**
     * Banners of other scenes always return true. For this scene, a non-null empty drafts list
     * returns false before results are checked; otherwise the answer is true only when results is
     * non-null and empty. For example, null drafts with empty results gives true, while null
     * results gives false.
     */
    override fun shouldBlockEmpty(
        banner: SearchCSIBannerItemModel,
        results: List<Aweme>?,
        drafts: List<DraftPostItem>?
    ): Boolean {
        if (banner.primaryScene != sceneName) return true
        if (drafts != null && drafts.isEmpty()) return false
        return results != null && results.isEmpty()
    }
}
