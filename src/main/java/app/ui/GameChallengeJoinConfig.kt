package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Bundles what joining a game challenge needs: conversation, target user, effect, task ID, score
 * with a high-score flag, and analytics parameters. Unlike the creation config, it is not
 * Serializable.
 */
data class GameChallengeJoinConfig(
    val conversationId: String,
    val enterFrom: String,
    val isGroupChat: Boolean,
    val toUserId: String?,
    val effect: Effect,

    val taskId: String,
    val score: Double,
    val isHighScore: Boolean,
    val mainFlowParams: GameMainFlowEventParameters
)
