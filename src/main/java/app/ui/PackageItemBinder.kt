/*
 * Fills a list view from a PackageListHost. The host's delegates are set on the view first, then
 * each subscription item from the host's items is given the search entry as its state, and the
 * items are submitted.
 */
package app.ui

object PackageItemBinder {

    fun bindPackageItems(
        host: PackageListHost,
        listView: MultiTypeListView,
        entry: SearchTreeEntry
    ) {
        host.reload()
        val baseDelegates = host.delegates
        // Adding an empty map gives a new map with the same entries.
        val delegates = baseDelegates + emptyMap()
        listView.setDelegates(delegates)

        host.reload()

        val items = host.items
        host.reload()

        items.forEach {
            if (it is ItemPackageSubscriptionBase) {
                entry.let { s -> it.state = s }
            }
        }

        listView.submitItems(items, null) {
            Unit
        }
    }
}
