/*
 * Keeps one ViewHolder per fragment scope inside a HubCardSource registered in AbilityRegistry
 * under a fixed key. Every method resolves the view's fragment, then its scope, then that registry
 * entry, and the getters read back what storeHolder put there. hasHolderChanged compares the
 * stored holder with the one the source's RecyclerView now reports for the given view.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

object HubViewHolderStore {

    const val INITIAL_STATE = 0

    private const val SOURCE_DEFAULT_KEY = "source_default_key"

    @JvmStatic
    fun storeHolder(view: RecyclerView, holder: RecyclerView.ViewHolder?) {
        val fragment = ViewFragments.findFragment(view) ?: return
        val scope = FragmentScopes.scopeOf(fragment, null)
        val existing = AbilityRegistry.find(scope, SOURCE_DEFAULT_KEY, HubCardSource::class.java, null)
            ?.source as HubCardSource?
        if (existing != null) {
            // Reusing the source keeps the RecyclerView it was first registered with, so only the
            // holder is replaced.
            existing.cachedHolder = holder
            return
        }

        AbilityRegistry.register(
            scope,
            HubCardSource(view, holder),
            HubCardSource::class.java,
            SOURCE_DEFAULT_KEY
        )
    }

    @JvmStatic
    fun hasHolderChanged(recyclerView: RecyclerView): Boolean {
        val source = ViewFragments.findFragment(recyclerView)
            ?.let { FragmentScopes.scopeOf(it, null) }
            ?.let { AbilityRegistry.find(it, SOURCE_DEFAULT_KEY, HubCardSource::class.java, null) }
            ?.source as HubCardSource? ?: return false
        val currentHolder = source.recyclerView.findContainingViewHolder(recyclerView) ?: return false
        // A missing holder on either side yields false, so absence counts as unchanged.
        val storedHolder = source.cachedHolder ?: return false
        return currentHolder != storedHolder
    }

    @JvmStatic
    fun getStoredHolder(recyclerView: RecyclerView): RecyclerView.ViewHolder? {
        val source = ViewFragments.findFragment(recyclerView)
            ?.let { FragmentScopes.scopeOf(it, null) }
            ?.let { AbilityRegistry.find(it, SOURCE_DEFAULT_KEY, HubCardSource::class.java, null) }
            ?.source as HubCardSource?
        return source?.cachedHolder
    }
}
