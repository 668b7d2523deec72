/*
 * Serializable tag data with an optional dynamic icon, title and right-side title.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.IconTagDynamicIcon
import java.io.Serializable

data class IconTagData(
    val dynamicIcon: IconTagDynamicIcon?, val title: String?, val rightTitle: String?
) : Serializable
