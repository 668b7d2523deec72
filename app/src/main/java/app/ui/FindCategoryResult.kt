/*
 * Holds an EffectCategoryModel together with an integer index.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

data class FindCategoryResult(val index: Int, val result: EffectCategoryModel)
