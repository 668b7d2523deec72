/*
 * Splits content languages into selected and unselected lists, either of which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage

data class ContentLanguageResult(
    val selected:List<ContentLanguage>?,
    val unselect:List<ContentLanguage>?
)
