/*
 * Describes how a feature appears in the editor: its display names, the icons and how to read the
 * icon value, an enable flag, condition texts, and an optional factory that builds a custom View
 * from a PlaybookTask and a Context.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.util.isCurrentUserOwner

data class PlayEntityUiConfig(
    val name: String = "",
    val nameInEditor: String? = null,
    val icon: Int = 0,
    val iconInEditor: Int = 0,
    val paramStrList: List<String?> = emptyList(),
    val customIconImage: CustomIconImageModel? = null,

    val enable: Int = 0,
    val iconResourceType: IconType = IconType.ATTR,

    val canReadyToStart: Boolean = !isPreviewOnTop() && isCurrentUserOwner(),

    val customView: ((PlaybookTask, Context) -> View)? = null,

    val conditionTitle: List<String?> = emptyList(),
    val conditionDescription: List<String?> = emptyList()
) {

    /**
     * The printed label reads PlayEntityUIConfig, not the class name PlayEntityUiConfig.
     */
    override fun toString(): String {
        return "PlayEntityUIConfig(name=$name, nameInEditor=$nameInEditor, icon=$icon, iconInEditor=$iconInEditor, paramStrList=$paramStrList, customIconImage=$customIconImage, enable=$enable, iconResourceType=$iconResourceType, canReadyToStart=$canReadyToStart, customView=$customView, conditionTitle=$conditionTitle, conditionDescription=$conditionDescription)"
    }

}
