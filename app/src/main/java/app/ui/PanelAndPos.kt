/*
 * Pairs a gift panel item with its index in a panel list.
 */
package app.ui

data class PanelAndPos(
    val index: Int,
    val panel: BaseGiftItem2<out LinkBase>
)
