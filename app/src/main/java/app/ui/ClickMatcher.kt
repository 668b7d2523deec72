package app.ui

// Lambda: checks if string equals "click"
class ClickMatcher(val target: String) : () -> Boolean {
    /**
     * Exact, case-sensitive comparison, so "Click" or " click" returns false.
     */
    override operator fun invoke(): Boolean = target == "click"
}
