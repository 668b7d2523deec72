/*
 * Describes a filter view action with an optional tab and filter.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

internal data class FilterViewActionEvent(
    val type: FilterViewActionType,
    val extraTab: EffectCategoryResponse? = null,
    val extraFilter: FilterBean? = null
)
