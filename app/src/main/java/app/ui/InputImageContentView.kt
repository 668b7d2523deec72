/*
 * Groups nullable references to an input image's container, content view, delete icon and replace
 * area.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView

data class InputImageContentView(
    val container: ViewGroup?,
    val content: DraweeImageView?,
    val deleteIcon: TuxIconView?,
    val replaceArea: ViewGroup?
)
