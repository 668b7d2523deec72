package app.ui

/**
 * Data class for holding the relation label meta and the new label branch info
 */
data class RelationLabelResult(
    val relationLabelMeta: RelationLabelMeta,
    val newLabelBranchInfo: String
)
