/*
 * Singleton card model for an empty search state; in diffing it equals only itself, and it asks
 * IdCounter for a new id on every call.
 */
package app.ui

object EmptySearchCardData : IncrementalIdSource, CardModel {
    override fun retrieveIncrementalId(): Int {
        return IdCounter.counter()
    }

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }
}
