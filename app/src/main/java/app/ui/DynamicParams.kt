/*
 * Internal bundle of an order id, entry and page strings, a tracking map and a pay source.
 */
package app.ui

internal data class DynamicParams(
    val mainOrderId: String,
    val enterFrom: String,
    val previousPage: String,
    val trackParams: Map<String, Any?>,
    val paySource: String,
)
