/*
 * Wraps one computed feed layout info as a cache entry, whose toString goes through a builder
 * helper.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo

data class CachedLayoutInfo(val info: FeedContentLayoutInfo) {
    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("PhotoFeedLayoutInfo(feedContentLayoutInfo=").append(info).append(")"))
    }
}
