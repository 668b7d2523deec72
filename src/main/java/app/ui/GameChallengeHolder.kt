package app.ui

/**
 * Lazily creates one shared GameChallengeState on the first access to instance.value.
 */
object GameChallengeHolder {
    val instance =
        lazy {
            GameChallengeState()
        }
}
