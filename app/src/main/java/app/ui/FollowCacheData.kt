package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

// 关注流缓存房间数据
data class FollowCacheData(
    val roomList: List<Room>?,
    val extra: CacheExtra
)
