/*
 * Holds AI playground chips, a selected index starting at -1, and a success flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

data class InspirationModel(
    val chipsModelList: List<AIPlaygroundChipsModel> = emptyList(),
    val selectedIndex: Int = -1,
    val isSuccess: Boolean = false
) {
}
