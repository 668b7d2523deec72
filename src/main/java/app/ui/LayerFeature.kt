/*
 * Describes one layer: its identity, type, icon, visibility, lock state and modes. isSelect and
 * topDividerVisible can change after construction.
 */
package app.ui

data class LayerFeature(
    val id: Long,
    val name: String,
    val resourceName: String,
    val type: LayerType,
    val iconPath: String,
    val visible: Boolean,
    val lock: Boolean,
    val modeList: List<LayerMode>,
    var isSelect: Boolean,
    var topDividerVisible: Boolean,
)
