/*
 * Holds experiment values in lazies typed as Any; count and rules cast them on each read and
 * default to 0 and an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.Rules

class ExperimentRules {
    val count: Int
        get() = (lazyCount.value as Number).toInt()

    val lazyCount = lazy<Any> { 0 }
    val lazyRules = lazy<Any> { emptyList<Rules>() }
    val rules: List<Rules>
        get() = lazyRules.value as List<Rules>

    val lazyValue = lazy { ExperimentRulesManager() }
}
