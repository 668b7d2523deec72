package app.ui

/**
 * @param cellTypes 模块内的 cell 列表
 * @param blockType 模块类型
 */
data class BlockConfig(
	val cellTypes: List<ListItemModel>,
	val blockType: BlockType,
)
