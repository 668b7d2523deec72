/*
 * Records a field name with its source and target string values, all three required.
 */
package app.ui

data class MisMatchInfo(
        val fieldName: String,
        val sourceValue: String,
        val targetValue: String
)
