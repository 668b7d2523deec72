/*
 * Carries the duration provider, publish source and entry point that createPreviewFragment
 * receives for a video preview. Equality needs all three to match, and the hash folds them in
 * declaration order: for hashes p, s and e it is (p*31 + s)*31 + e.
 */
package app.ui

class PreviewRangeSelectorParams(val playerPresenter: DurationProvider2, val playerSource: PublishSource, val enterFrom: String) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PreviewRangeSelectorParams -> false
            playerPresenter != other.playerPresenter -> false
            playerSource != other.playerSource -> false
            enterFrom != other.enterFrom -> false
            else -> true
        }
    }

    override fun hashCode(): Int = (playerPresenter.hashCode() * 31 + playerSource.hashCode()) * 31 + enterFrom.hashCode()

    override fun toString(): String = buildString { append("PreviewRangeSelectorParams(playerPresenter=").append(playerPresenter).append(", playerSource=").append(playerSource).append(", ").append("enterFrom=").append(enterFrom).append(')') }
}
