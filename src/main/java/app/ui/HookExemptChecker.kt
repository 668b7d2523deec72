/*
 * Decides whether a labelled handler on a named view is exempt, reading the shared config field
 * that outside code can assign.
 */
package app.ui

object HookExemptChecker {

    @JvmField
    var config: HookExemptConfig? = null

    // 按 h 的类型选取对应白名单，名单为空或不包含 label 时返回 true
    @JvmStatic
    fun checkExempt(name: String?, h: Labeled): Boolean {
        // With no config or no name, nothing is exempt.
        if (config == null) {
            return false
        }
        if (name == null) {
            return false
        }
        return try {
            val config = this.config
            // Only the configured view name can be exempt; any other name returns false.
            if (config?.viewName != name) {
                return false
            }
            // An empty label, or a handler of none of the three types, is always exempt.
            if (h.getLabel().length == 0) {
                return true
            }
            val list = when (h) {
                is LabeledClient -> config?.allowClientList
                is LabeledProvider -> config?.allowProviderList
                is LabeledChromeClient -> config?.allowChromeList
                else -> return true
            }
            if (list != null && !list.isEmpty()) {
                !list.contains(h.getLabel())
            } else {
                true
            }
        } catch (e: Throwable) {
            // Any exception during the check makes the handler not exempt.
            false
        }
    }
}
