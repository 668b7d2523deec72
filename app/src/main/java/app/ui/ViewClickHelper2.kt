package app.ui

/**
 * Whether clicks on list items are taken: lists turn it back on once they stop scrolling.
 */
class ViewClickHelper2 private constructor() {
    @Volatile
    var enabled = true

    companion object {
        private val instance = ViewClickHelper2()

        @JvmStatic
        fun getInstance(): ViewClickHelper2 = instance

        @JvmStatic
        fun setEnabled(helper: ViewClickHelper2, enabled: Boolean) {
            helper.enabled = enabled
        }
    }
}
