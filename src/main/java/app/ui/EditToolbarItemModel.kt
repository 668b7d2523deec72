/*
 * Holds one edit-toolbar entry as a data record and lists entry type codes in a fixed default
 * order.
 */
package app.ui

data class EditToolbarItemModel(
    val type: Int,
    val iconRes: Int = 0,
    val textRes: Int = -1,
    val textString: String? = null,
    val tuxIcon: Int = -1,
    val animationRegistry: ((CardViewHolder) -> Unit)? = null,
    val isSelected: Boolean = false,
    val tuxIconColor: Int = 0,
    val uiStyle: AiLivePhotoState? = null,
    val progressModel: ProgressInfo? = null,
    val enableProgressBar: Boolean = false,
    var visibleInCollapsedState: Boolean = false,
    val iconResBeforeText: Int = -1,
) {
    companion object {
        /**
         * Sets bit 0x2000 on each code: 15 becomes 8207, 2 becomes 8194.
         */
        @JvmField
        val flaggedTypes: List<Int> = listOf(15, 21, 2, 20).map { it or 0x2000 }

        /**
         * Declared after flaggedTypes because companion initialisers run in order and this list
         * spreads it.
         */
        @JvmField
        val defaultTypes: List<Int> = listOf(
            1, 2, 3, 4, 5, 1700, 6, 7, 8, 9, 10, 11,
            14, 16, 15, 17, 1102, 20, 21, 22, 23, 24, 25,
            1101, 1100, 26, 1200, 1300, 1104, 1800,
            *flaggedTypes.toTypedArray(),
            1105, 1900, 8000, 8001, 31,
        )
    }
}
