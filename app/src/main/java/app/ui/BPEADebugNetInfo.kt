package app.ui

/**
 * Data-class equals and hashCode use all four fields.
 */
data class BPEADebugNetInfo(
	val method: String? = null,
	val url: String? = null,
	val queryMap: Map<String, String>? = null,
	val headerMap: Map<String, String>? = null
)
