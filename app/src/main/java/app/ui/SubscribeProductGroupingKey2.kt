/*
 * Key pairing a package id and base plan id, compared by both.
 */
package app.ui

data class SubscribeProductGroupingKey2(
    val packageId: String,
    val basePlanId: String,
) {
    override fun toString(): String =
        "SubscribeProductGroupingKey(packageId=$packageId, basePlanId=$basePlanId)"
}
