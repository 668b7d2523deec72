/*
 * Holds one category's Effect list with its next index and its current and next FetchData values.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class CategoryInfoModel(
        val categoryKey: String,
        val effects: List<Effect>,
        val nextEffectIndex: Int,
        val currFetchData: FetchData,
        val nextFetchData: FetchData
)
