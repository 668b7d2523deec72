/*
 * Carries a nullable item id together with a nullable pattern key; neither has a default.
 */
package app.ui

data class PatternUrlMatchedData(
    val patternKey: String?, //用于区分根据哪个pattern匹配出来的
    val itemId: String?
)
