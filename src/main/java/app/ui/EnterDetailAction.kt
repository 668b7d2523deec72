/*
 * Describes an action that carries everything needed to enter a detail view: the id/index pairs,
 * the stream root, the entry and conversation identifiers, keyframe points keyed by string id, and
 * the load-more flag. It also registers the reducer that turns this action into new state. The
 * reducer is registered when the companion object is initialized, which happens when the class
 * itself is first initialized, so it runs once per class load.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl
import kotlin.Pair

data class EnterDetailAction(
    val awemeIdListWithIndex: List<Pair<String, Long>>,
    val streamRoot: StreamRoot,
    val enterAid: String,
    val outId: String,
    val takoOutSearchId: String,
    val conversationId: String,
    val msgId: String,
    val uuid: String,
    val isMixedLayout: String,
    val keyframePointsBindingToAweme: Map<String, List<TakoKeyFramePoint>>?,
    val inspirationSessionId: String?,
    val enableLoadMore: Boolean
) : LogCallback {
    companion object {
        /**
         * The reducer builds the next state with copy, overwriting each field the action carries.
         * Any state field not named here, such as a generated id or another value set elsewhere,
         * keeps its previous value. A null keyframe map or null session id from the action
         * replaces an existing one.
         */
        init {
            // Registers how this action updates the detail state
            (TakoContextAbilityProvider.getSignalContextAbility() as TakoContextAbilityImpl).sh0()
                .registerReducer(EnterDetailAction::class) { state, action ->
                    state.copy(
                        awemeIdListWithIndex = action.awemeIdListWithIndex,
                        streamRoot = action.streamRoot,
                        enterAid = action.enterAid,
                        outId = action.outId,
                        takoOutSearchId = action.takoOutSearchId,
                        conversationId = action.conversationId,
                        msgId = action.msgId,
                        uuid = action.uuid,
                        isMixedLayout = action.isMixedLayout,
                        keyframePointsBindingToAweme = action.keyframePointsBindingToAweme,
                        inspirationSessionId = action.inspirationSessionId,
                        enableLoadMore = action.enableLoadMore,
                    )
                }
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    override fun isLog() {

    }

    /**
     * The string is prefixed with TakoEnterDetailAction so it can be told apart in logs.
     */
    override fun toString(): String {
        return "TakoEnterDetailAction(awemeIdListWithIndex=$awemeIdListWithIndex, streamRoot=$streamRoot, " +
            "enterAid=$enterAid, outId=$outId, takoOutSearchId=$takoOutSearchId, conversationId=$conversationId, " +
            "msgId=$msgId, uuid=$uuid, isMixedLayout=$isMixedLayout, " +
            "keyframePointsBindingToAweme=$keyframePointsBindingToAweme, " +
            "inspirationSessionId=$inspirationSessionId, enableLoadMore=$enableLoadMore)"
    }
}
