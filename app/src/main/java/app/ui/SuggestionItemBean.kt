/*
 * One suggestion row's title, content, effect id, optional effect and mutable loading flag.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class SuggestionItemBean(
    val title: String,
    val content: String?,
    val effectId: String,
    val effect: Effect? = null,
    // 1 shows the item's loading view
    var isLoading: Int = 0,
)
