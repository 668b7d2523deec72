/*
 * StateMarker4 that carries an Effect with its id, image file, optional server send time and an
 * isShown flag that defaults to false.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

data class ShowEffect(
    val id: String,
    val imgFile: File,
    val effect: Effect,
    val msgSentServerTime: Long?,
    val isShown: Boolean = false
) : StateMarker4
