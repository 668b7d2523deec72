package app.ui

/**
 * Holds one reassignable String callback that defaults to a no-op, and toString labels it
 * ShowListener.
 */
data class ShowListener2(
    var onShowConfirm: (String) -> Unit = {}
) {
    override fun toString(): String {
        return "ShowListener(onShowConfirm=$onShowConfirm)"
    }
}
