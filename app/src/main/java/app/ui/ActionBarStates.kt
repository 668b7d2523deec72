/*
 * Pairs the action bar item models with a title-visibility flag.
 */
package app.ui

data class ActionBarStates(val actionBarList: List<ActionBarItemUiModel>, val shouldShowTitle: Boolean)
