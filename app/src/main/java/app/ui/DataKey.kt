/*
 * Wraps one nullable PovBlock; data class equality and hashing follow that block.
 */
package app.ui

data class DataKey(
    val fusionBlock: PovBlock?,
)
