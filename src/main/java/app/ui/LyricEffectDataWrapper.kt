/*
 * Pairs a resource item with its per-item load state, which can be changed.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class LyricEffectDataWrapper(val resData: ResourceItem, var loadStatus: LyricItemState)
