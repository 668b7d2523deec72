package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.io.Serializable

/**
 * Bundles what a game-challenge creation needs: conversation, target user, thumbnails, effect,
 * score with ranking type and order, and analytics parameters. It implements Serializable, and
 * conversationId is its only reassignable field.
 */
data class GameChallengeCreateConfig(
    var conversationId: String,

    val enterFrom: String,
    val isGroupChat: Boolean,
    val toUserId: String?,
    val thumbnail: List<String>,
    val effect: Effect,

    val score: Double,
    val rankingType: Int,
    val order: Int,

    val mainFlowParams: GameMainFlowEventParameters
) : Serializable
