/*
 * Message content holding an optional AIGCSocialModel that reports message type 4078; equality,
 * hashing and the text form depend only on socialModel, so two instances with equal or both-null
 * models compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent

data class AiTheaterFakeContent(val socialModel: AIGCSocialModel?) : BaseContent(), FakeMsgContent {
    override fun getMsgType(): Int = 4078

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("AITheaterFakeMsgContent(socialModel=")
                .append(socialModel)
                .append(')')
        )
    }

    override fun hashCode(): Int {
        // A null model hashes to 0, which matches equals treating two null models as the same.
        return socialModel?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AiTheaterFakeContent && socialModel == other.socialModel
    }
}
