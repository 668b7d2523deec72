/*
 * Edit event for a tab click; the tab may be null, and forceUpdate is carried along.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

data class ClickTab(
    val tab: CategoryInfo?,
    val forceUpdate: Boolean
) : EditEvent()
