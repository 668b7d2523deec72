/*
 * Single-name value whose data-class equality and hash depend only on name.
 */
package app.ui

data class TagCategoryPowerItem(val name: String) : DiffItem2
