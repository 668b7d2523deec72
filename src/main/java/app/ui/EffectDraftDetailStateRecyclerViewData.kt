/*
 * Holds the mixed-type list backing the recycler view. It writes the selected cards' data into a
 * map in list order.
 */
package app.ui

data class EffectDraftDetailStateRecyclerViewData(
    val dataList: List<Any> = emptyList(),
) {
    /**
     * 选中特效列表
     */
    fun putPropList(map: MutableMap<String, String>) {
        // Non-card items and cards that are not Selected are skipped, and an existing "prop_list"
        // key is overwritten.
        map["prop_list"] = ListFormatter.format(
            dataList
                .filterIsInstance<EffectDraftDetailCardData>()
                .filter { it.selectStatus is Selected }
                .map { it.effectId }
        )
    }

    /**
     * 选中特效草稿的状态列表
     */
    fun putPropStatusList(map: MutableMap<String, String>) {
        // Each draftCardState is turned into a string by concatenation before it is formatted.
        map["prop_status_list"] = ListFormatter.format(
            dataList
                .filterIsInstance<EffectDraftDetailCardData>()
                .filter { it.selectStatus is Selected }
                .map { "" + it.draftCardState }
        )
    }
}
