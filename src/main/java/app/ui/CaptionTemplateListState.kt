/*
 * Holds the immutable state for the caption template list: item height, templates, loading state
 * and four nullable ConsumeOnce event wrappers. toString lists every field.
 */
package app.ui

data class CaptionTemplateListState(
    val itemHeight: Int,
    val templateList: List<CaptionTemplateItem>,
    val loadingState: ListViewState,
    val scrollToSelectedItem: ConsumeOnce<Boolean>?,
    val resetMobState: ConsumeOnce<Unit>?,
    val callItemShow: ConsumeOnce<Unit>?,
    val customTemplateEditDone: ConsumeOnce<Unit>?
) {
    /**
     * This override replaces the generated data-class toString, so adding or renaming a field
     * means editing this string by hand.
     */
    override fun toString(): String {
        return "CaptionTemplateListStates(itemHeight=$itemHeight, templateList=$templateList, " +
                "loadingState=$loadingState, " +
                "scrollToSelectedItem=$scrollToSelectedItem, " +
                "resetMobState=$resetMobState, callItemShow=$callItemShow," +
                " customTemplateEditDone=$customTemplateEditDone)"
    }
}
