/*
 * Bundles the handlers the effect search screen reports to: page changes, effect click, check,
 * apply, show and hide events, search text queries and submits, and retry.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel

class EffectSearchCallbacks(
    val onPageSelected: (Int) -> Unit,
    val onEffectClick: (EffectModel, Int, Boolean, String?, Boolean) -> Boolean,
    val onEffectCheck: (EffectModel, Int, String?, Boolean) -> Boolean,
    val onEffectApply: (EffectModel, Int, String?, Boolean, () -> Unit) -> Unit,
    val onEffectShow: (EffectModel, Int, String?, Boolean) -> Unit,
    val onEffectHide: (EffectModel, Int, String?, Boolean) -> Unit,
    val onSearchQuery: (String) -> Boolean,
    val onSearchSubmit: (String) -> Boolean,
    val onRetry: () -> Unit,
)
