package app.ui

/**
 * Data-class equals still compares all four fields; keep instances out of hash-based sets and
 * maps.
 */
data class BPEADebugNetInfo(
	val method: String? = null,
	val url: String? = null,
	val queryMap: Map<String, String>? = null,
	val headerMap: Map<String, String>? = null
) {
	// Hashing is not supported for this type.
	override fun hashCode(): Int = throw NullPointerException()
}
