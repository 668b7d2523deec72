/*
 * Immutable sort settings: nullable type and omega, plus lists that default to empty.
 */
package app.ui

data class LocalCacheSortConfig(
    val sortType: Int? = null,
    val dimensions: List<Int> = emptyList(),
    val coeffs: List<Double> = emptyList(),
    val minValues: List<Double> = emptyList(),
    val maxValues: List<Double> = emptyList(),
    val omega: Double? = null
)
