package app.ui

import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig

/**
 * Reusable cell builder for PowerList-based pages.
 *
 * Provides static helpers for:
 * - Registering the POI card cell types with PowerList
 * - Building cell configurations from domain model lists
 *
 * Parametrized on the domain item type [T] so each feature can provide
 * its own extraction lambdas.
 */
class CellModelBuilder<T : CellItem> {

    /**
     * These are static helpers. They don't use the class's type parameter and declare their own T.
     */
    companion object {

        /** Registers the POI card cell types with [powerList]. */
        @JvmStatic
        fun registerCells(powerList: PowerList2) {
            // These names must match the cell ids that PoiCardCellMapper.toCellModels picks.
            powerList.addPowerListCell("poi_common_card")
            powerList.addPowerListCell("poi_hotel_card")
            powerList.addPowerListCell("poi_regional_card")
        }

        /**
         * Builds a list of [SlashCellWrapper] from domain items.
         *
         * @param list the source items
         * @param bindData extracts the bind data from each item
         * @param startIndex cell index offset
         * @param onClick builds click config for the given item index
         * @param onTrack builds tracking configs for the given item index
         */
        @JvmStatic
        fun <T : CellItem> buildCellModels(
            list: List<T>,
            bindData: (T) -> Any?,
            startIndex: Int,
            onClick: (index: Int) -> SlashClickConfig,
            onTrack: (index: Int) -> List<SlashTrackConfig>,
        ): List<SlashCellWrapper> {
            // onClick and onTrack get the position within list, while the model gets startIndex +
            // index. With startIndex 10, the second item calls onClick(1) and gets cell index 11.
            return list.mapIndexed { index, item ->
                val cellId = item.cellId()
                // For each item, cellId, bindData, onClick and onTrack are each called once, in
                // that order.
                val data = bindData(item)
                val clickConfig = onClick(index)
                val trackList = onTrack(index)
                SlashCellWrapper(
                    SlashCellModel(
                        "cell",
                        cellId,
                        null,
                        null,
                        null,
                        trackList,
                        clickConfig,
                        null,
                        startIndex + index,
                        data,
                        { false },
                    ),
                )
            }
        }
    }
}
