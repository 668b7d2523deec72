/*
 * Bundles the layer panel's event handlers as function values. LayerPanelDragCallback calls
 * onDragPanelStart with a drag's start position and onSwapItem with its final from/to positions.
 * The other handlers are called elsewhere. toString replaces the data-class default, listing every
 * handler.
 */
package app.ui

import android.graphics.Bitmap

data class PanelStateHolder(
    val onFirstLayoutFinish: (Int)-> Unit,
    val getFrameCacheBitmap: (String, Long)-> Bitmap,
    val onClickItem: (LayerItem, Int)-> Unit,
    val onScrollPanelList: ()-> Unit,
    val onDragPanelStart: (Int)-> Unit,
    val onSwapItem: (Int, Int)-> Unit,
    val onSaveClick: ()-> Unit
) {
    override fun toString(): String {
        return "FreeLayerPanelSceneAction(onFirstLayoutFinish=$onFirstLayoutFinish, getFrameCacheBitmap=$getFrameCacheBitmap, onClickItem=$onClickItem, onScrollPanelList=$onScrollPanelList, onDragPanelStart=$onDragPanelStart, onSwapItem=$onSwapItem, onSaveClick=$onSaveClick)"
    }
}
