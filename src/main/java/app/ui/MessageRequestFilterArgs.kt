/*
 * Bundles a page key with a filter identifier; check() just returns filterFullDataWhenUpdate,
 * which defaults to false.
 */
package app.ui

data class MessageRequestFilterArgs(
    val key: MessageRequestPageKey,
    val identifier: MessageRequestFilterIdentifier,
    val filterFullDataWhenUpdate: Boolean = false
) : FilterArgs {
    override fun check(): Boolean {
        return filterFullDataWhenUpdate
    }
}
