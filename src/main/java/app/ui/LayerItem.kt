/*
 * Holds one layer panel row; icon, layer and isSelected are mutable, so
 * refreshListIconsFromEffectPlatform can set icons on items in place.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Data for one row of the layer panel.
 */
data class LayerItem(
    val name: String?,
    val type: LayerType2,
    val effectInfo: LayerItemEffectInfo?,
    var layer: Int,
    var icon: String?,
    var isSelected: Boolean,
    val slot: NLETrackSlot
) {
    /**
     * Labels the output LayerItemData and lists every property.
     */
    override fun toString(): String =
        "LayerItemData(name=$name, type=$type, effectInfo=$effectInfo, layer=$layer, icon=$icon, isSelected=$isSelected, slot=$slot)"
}
