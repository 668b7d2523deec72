/*
 * Pairs a configured rule with its path pre-split into segments and the key that ties defer and
 * prefer matches together.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel

import java.util.Arrays

data class PreferRule(
    val rule: EcomParallelChunkPreferModel,
    val pathSegments: Array<String>,
    val ruleKey: String,
) {
    override fun toString(): String =
        "PreferRuleModel(rule=$rule, pathSegments=${Arrays.toString(pathSegments)}, ruleKey=$ruleKey)"
}
