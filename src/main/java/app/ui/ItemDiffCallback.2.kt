/*
 * Every old and new pair counts as the same item, so only equals decides changes.
 */
package app.ui

/**
 * 简单的条目比较器：条目始终视为相同，内容按相等性判断是否变更。
 */
class ItemDiffCallback<T> : ItemComparator<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = true

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
