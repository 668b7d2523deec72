/*
 * Resolves GroupManageApi once on first access; the result may be null.
 */
package app.ui

object ApiHolder {
    val service by lazy { provideServiceOrNull<GroupManageApi>() }
}
