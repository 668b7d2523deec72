/*
 * Maps each DanceEffectKind to a fixed status and returns a copy carrying that status. Score and
 * layout both map to IDLE, so an IDLE player receiving either effect gets null, meaning no change.
 */
package app.ui

class PlayerStatusReducer : StateReducer<PlayerSnapshot, DanceEffectKind> {
    override fun reduce(
        snapshot: PlayerSnapshot,
        effect: DanceEffectKind,
    ): PlayerSnapshot? {
        val nextStatus = when (effect) {
            EffectKindScore -> PlayerStatus.IDLE
            EffectKindMaterial -> PlayerStatus.JOINED
            EffectKindLayout -> PlayerStatus.IDLE
            EffectKindLottie -> PlayerStatus.READY
        }

        if (nextStatus == snapshot.status) return null

        return PlayerSnapshot(
            snapshot.playerId,
            snapshot.role,
            nextStatus,
            snapshot.extras,
        )
    }
}
