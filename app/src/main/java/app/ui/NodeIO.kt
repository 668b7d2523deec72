package app.ui

//节点入参
data class NodeIO(val name: String, val type: String, val links: List<Int>?, val slotIndex: Int)
