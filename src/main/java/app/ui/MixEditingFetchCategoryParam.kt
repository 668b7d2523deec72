/*
 * Bundles every input for one category fetch: paging position and size, refresh, cache and preload
 * flags, creation and shoot context, media counts, tracking parameters and scene or prompt tags.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.effectmanager.effect.model.FromAssetInfo

/**
 * Only cursor, pageSize, forceRefresh, recConfig, creationId, shootWay, contentType,
 * contentSource, isBusinessAccount, mediaCount and eventTrackParams lack defaults, so callers must
 * pass them; recConfig and uploadResultProvider are functions run only when a consumer invokes
 * them.
 */
data class MixEditingFetchCategoryParam(
    val cursor: Int,
    val pageSize: Int,
    val preload: Boolean = false,
    val forceRefresh: Boolean,
    val recConfig: (() -> Any)?,
    val creationId: String,
    val shootWay: String,
    val sumDuration: Int? = null,
    val fromAssetList: List<FromAssetInfo>? = null,
    val contentType: String,
    val contentSource: String,
    val isBusinessAccount: Boolean,
    val mediaCount: List<Int>,
    val eventTrackParams: MixEditingEventTrackParams,
    val filterAssetTypeList: List<Int>? = null,
    val cacheFirst: Boolean = false,
    val forceFetchOnline: Boolean = false,
    val initFetch: Boolean = false,
    val scene: String = EditingScene.EDITING_ASSETS.value,
    val promptType: String = PromptType.NONE.mobTag,
    val panelKey: String = "editing_assets",
    val uploadResultProvider: (() -> FeatureResult2)? = null,
    val preFetchPanelWithZipUrl: Boolean = false,
    val reuseMusicId: String? = null,
    val allMediaInfo: String = "",
    val extra: String = "",
)
