/*
 * Holds an Aweme with its update time; hashing and toString put data before updateTime, printing
 * under the name CacheInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

// 缓存信息数据类
data class CacheInfo5(
    var updateTime : Long,
    var data : Aweme,
) {
    // 输出与哈希按 data、updateTime 的顺序
    override fun hashCode(): Int = data.hashCode() * 31 + updateTime.hashCode()

    override fun toString(): String = "CacheInfo(data=$data, updateTime=$updateTime)"
}
