/*
 * Reports remaining quota and registers a listener for quota updates.
 */
package app.ui

interface RestQuota {
    fun setQuotaListener(receiver: (List<NonIdentityItem>?) -> Unit)
    fun remaining(): Int
}
