package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS248S0000000_19

object AwemeParamsUtil {
    @JvmStatic
    fun toParams(aweme: Aweme?): Map<String, Any?>? {
        if (aweme == null) return null

        return mapOf(
            Pair("id", aweme.aid),
            Pair("desc", aweme.desc),
            Pair("user_name", aweme.author?.nickname),
            Pair("user_avatar", aweme.author?.avatarThumb?.urlList),
            Pair("cover", aweme.video?.cover?.urlList),
            Pair("digg_count", NullSafeUnboxing.unboxLongOrZero(aweme.statistics?.diggCount)),
            Pair("aweme_data", aweme),
            Pair("create_time", aweme.createTime)
        )
    }

    @JvmStatic
    fun toJsonArrayString(list: List<String>?): String {
        if (list == null) return ""

        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append('[')
                .append(
                    list.joinToString(",", transform = AFwS248S0000000_19.`get$arr$`(1031))
                )
                .append(']')
        )
    }
}
