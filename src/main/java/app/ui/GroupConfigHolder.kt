/*
 * Lazily creates one shared InviteServiceImpl on the first access to value.
 */
package app.ui

object GroupConfigHolder {
    val inviteService: Lazy<InviteServiceImpl> = lazy { InviteServiceImpl() }
}
