/*
 * Hands out one lazily created provider whose operator is always its own
 * PdpCreatorVideoRepository; release does nothing.
 */
package app.ui

internal class CreatorVideoOperatorProvider : OperatorHolder {

    val repository = PdpCreatorVideoRepository()

    override fun getOperator(): ApiOperator? {
        return repository
    }

    override fun release() {
        // no-op
    }

    companion object {
        val lazyInstance: Lazy<CreatorVideoOperatorProvider> = lazy { CreatorVideoOperatorProvider() }
    }
}
