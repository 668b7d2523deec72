/*
 * Pairs an optional effect with its list position, where -1 stands for no selection.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class MultiSticker(
    val effect: Effect? = null,
    val position: Int = -1
)
