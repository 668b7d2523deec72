/*
 * Holds a package id and base plan id; data class equality lets it serve as a grouping key.
 */
package app.ui

data class SubscribeProductGroupingKey (
    val packageId: String,
    val basePlanId: String
)
