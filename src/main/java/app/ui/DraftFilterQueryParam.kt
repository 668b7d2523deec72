package app.ui

// Data class: draft filter query parameters
data class DraftFilterQueryParam(
    val filters: Map<DraftFilterKey, DraftFilterValue>? = null
)
