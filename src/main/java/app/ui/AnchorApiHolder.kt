/*
 * Keeps one lazily created shared holder whose operator is an EcVideoService; release does
 * nothing.
 */
package app.ui

class AnchorApiHolder : OperatorHolder4<Any?> {
    override val operator: EcVideoService = EcVideoService()

    override fun release() {}

    companion object {
        val wrapper: AnchorApiHolder by lazy { AnchorApiHolder() }
    }
}
