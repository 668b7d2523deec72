/*
 * Shared identity check that the list items use in areItemTheSame.
 */
package app.ui

/**
 * 列表 Item 比较的公共逻辑。
 */
object FriendsItemComparator {

    /**
     * 判断新旧列表 Items 是否相同。
     */
    fun isSameItem(curSeu: KeyedItem, oldSeu: DiffItem2): Boolean {
        if (oldSeu !is KeyedItem) {
            return false
        }
        if (curSeu.type != oldSeu.type) {
            return false
        }
        // The exact runtime class must match, so subclasses that share a type still differ.
        if (curSeu::class.java != oldSeu::class.java) {
            return false
        }
        return oldSeu == curSeu
    }
}
