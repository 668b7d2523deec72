/*
 * Holds the views of a cell with a top and a bottom avatar, each with a circle, background and
 * image. Two of the views may be absent.
 */
package app.ui

import android.view.View

data class DoubleLiveSkylightAvatarUIWrapper(
    val cellView: View,
    val topAvatarCircle: LiveCircleView,
    val topAvatarBg: View,
    val topAvatarView: DraweeImageView,
    val bottomAvatarCircle: LiveCircleView,
    val bottomAvatarBg: View,
    val bottomAvatarView: DraweeImageView,
    val text: View,
    val textPlus: View,
    val relationButton: View? = null,
    val liveTag: View? = null
)
