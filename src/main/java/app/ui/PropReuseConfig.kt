/*
 * Gathers into one immutable value what a prop reuse needs: creation and group ids, music and its
 * origin, entry sources and methods, effect and template ids, the source video, shoot extras, and
 * hooks for interception and download completion.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData

/**
 * Every field has a default, so callers set only what they need: nullable fields start as null,
 * plain strings as empty, isNeedShowLoading as true, the other flags as false and isFavouriteProp
 * as 0.
 */
data class PropReuseConfig(
    val creationId: String? = null,
    val shootWay: String? = null,
    val music: Music? = null,
    val isThroughAnchor: Boolean = false,
    val musicOrigin: String? = null,
    val groupId: String? = null,
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val buttonMethod: String? = null,
    val from: String = "",
    val stickerFrom: String = "",
    val gradeKey: String = "",
    val isNeedShowLoading: Boolean = true,
    val giphyIds: String = "",
    val videoLength: Int? = null,
    val reuseStickerDAInterceptor: ReuseStickerDAInterceptor? = null,
    val reuseStickerDownloadFinishListener: EffectInfo11? = null,
    val fromUserId: String? = null,
    val enterRecordFromFeed: Boolean = false,
    val previousPage: String? = null,
    val shootEnterFrom: String? = null,
    val editEffectUID: String? = null,
    val vcEffectId: String? = null,
    val vcEffectName: String? = null,
    val ttTemplateId: String? = null,
    val ttTemplateType: String? = null,
    val isTikTokStory: Boolean = false,
    val relationEnterMethod: String? = null,
    val awemeType: Int? = null,
    val videoBean: Aweme? = null,
    val shootExtraData: ShootExtraData? = null,
    val isFavouriteProp: Int = 0,
)
