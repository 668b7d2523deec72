/*
 * Holds the fields reported for one edit-effect search suggestion show or click event.
 */
package app.ui

data class  EditEffectSearchSugMobParam(
    val isShowOrClick: Boolean,
    val wordSource: String?,
    val wordContent: String?,
    val wordPosition: Int,
    val wordGroupId: String?,
    val logId: String?,
    val sugType: String,
    val rawQuery: String?,
)
