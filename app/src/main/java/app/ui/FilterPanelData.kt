/*
 * Maps each effect category response to its filter beans, with a flag telling whether that data is
 * ready.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

data class FilterPanelData(
        val data: Map<EffectCategoryResponse, List<FilterBean>>,
        val dataReady: Boolean
)
