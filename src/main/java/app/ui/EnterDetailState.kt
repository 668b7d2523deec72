/*
 * Holds the state for entering a detail view. Every field has a default, so an empty instance has
 * empty ids, no keyframes and load-more enabled. Its keyed-parameter methods expose nothing: each
 * map is empty and the key check is false.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import java.util.UUID
import kotlin.Pair

/**
 * The random default for sourceId is drawn only when sourceId is omitted at construction. copy
 * passes the existing value through, so a reducer's copy keeps the same sourceId.
 */
data class EnterDetailState(
    val awemeIdListWithIndex: List<Pair<String, Long>> = emptyList(),
    val streamRoot: StreamRoot = StreamRoot(),
    val enterAid: String = "",
    val outId: String = "",
    val takoOutSearchId: String = "",
    val conversationId: String = "",
    val msgId: String = "",
    val uuid: String = "",
    val isMixedLayout: String = "",
    val botType: String = "",
    val inspirationSessionId: String? = null,
    val keyframePointsBindingToAweme: Map<String, List<TakoKeyFramePoint>>? = null,
    val enableLoadMore: Boolean = true,
    val sourceId: String = UUID.randomUUID().toString(),
) : KeyedParams<EnterDetailState> {
    /**
     * Delegates to keyParams, so it is empty for as long as keyParams is.
     */
    override fun filteredParams(): Map<String, Any> {
        return keyParams()
    }

    override fun getExtraParam(): Map<String, Any> {
        return emptyMap()
    }

    override fun keyParams(): Map<String, Any> {
        return emptyMap()
    }

    /**
     * Always false for this state.
     */
    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun toString(): String {
        return "TakoEnterDetailState(awemeIdListWithIndex=$awemeIdListWithIndex, streamRoot=$streamRoot, " +
            "enterAid=$enterAid, outId=$outId, takoOutSearchId=$takoOutSearchId, conversationId=$conversationId, " +
            "msgId=$msgId, uuid=$uuid, isMixedLayout=$isMixedLayout, botType=$botType, " +
            "inspirationSessionId=$inspirationSessionId, keyframePointsBindingToAweme=$keyframePointsBindingToAweme, " +
            "enableLoadMore=$enableLoadMore, sourceId=$sourceId)"
    }
}
