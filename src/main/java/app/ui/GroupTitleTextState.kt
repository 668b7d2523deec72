/*
 * Immutable title state in which every field has a default, so an empty constructor gives a null
 * title, the attribute-based color and no icons.
 */
package app.ui

import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R

data class GroupTitleTextState(
    val title: String? = null, //标题文案
    @AttrRes
    val titleColor: Int = R.attr.a0r, //标题文案颜色
    val titleRightIconType: List<GroupGuideType> = emptyList(), //标题文案右侧展示Icon
)
