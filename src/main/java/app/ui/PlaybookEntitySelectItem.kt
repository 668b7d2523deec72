/*
 * A list item that pairs a task with a selected flag. isSameItem requires both to be equal, so
 * toggling the selection counts as a different item.
 */
package app.ui

data class PlaybookEntitySelectItem(val playbookTask: PlaybookTask, val selected: Boolean) :
    PlaybookComparable<Any> {
    override fun isSameItem(newOne: Any?): Boolean {
        return newOne is PlaybookEntitySelectItem && newOne.playbookTask == playbookTask && newOne.selected == selected
    }


    override fun isSameItemType(newOne: Any?): Boolean {
        return newOne is PlaybookEntitySelectItem
    }
}
