/*
 * Immutable view state for the finished-effect screen, holding the name, author, original and
 * edited images, and an optional one-shot UI event.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.base.model.UrlModel

data class EffectDoneState(
    val effectName: String,
    val author: String,
    val originalEffectImage: UrlModel,
    val editedImage: Uri?,
    val uiEvent: OneShot<EffectUiEvent>?,
) : ViewState {

    /**
     * Lists each property in declaration order.
     */
    override fun toString(): String {
        return "EffectDoneState(" +
                "effectName=$effectName, " +
                "author=$author, " +
                "originalEffectImage=$originalEffectImage, " +
                "editedImage=$editedImage, " +
                "uiEvent=$uiEvent)"
    }

}
