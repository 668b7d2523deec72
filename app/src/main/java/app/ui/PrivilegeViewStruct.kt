/*
 * Groups the container, icon, text and icon background views of one privilege entry, each of which
 * may be null.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

data class PrivilegeViewStruct(
    val container: LinearLayout?,
    val icon: ImageView?,
    val text: ScalableTextView2?,
    val iconBg: View?
)
