/*
 * Wraps a list of actionable card items as one action bar item.
 */
package app.ui

data class ActionBarItemsData(val items: List<ActionableCardItem>) : ActionBarItemBase()
