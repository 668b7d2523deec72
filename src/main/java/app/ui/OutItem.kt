/*
 * Pairs another MessageListState with a video list and acts as a MessageListState itself, with
 * value equality over both parts and an incremental id digested from them.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

class OutItem(
    val state: MessageListState,
    val videoList: List<TakoVideoItem>
) : MessageListState {

    /**
     * Mutable and outside equals and hashCode, so changing the margin never changes identity.
     */
    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String? = Digester.digest(state, videoList)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutItem) return false

        if (videoList != other.videoList) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoList.hashCode()
        // For example, a videoList hash of 2 and a state hash of 5 give 2 × 31 + 5 = 67.
        result = result * 31 + state.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("TakoOutItem(awemelist=").append(videoList).append(", item=").append(state).append(')'))
    }
}
