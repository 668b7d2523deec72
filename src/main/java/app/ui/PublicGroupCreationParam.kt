/*
 * Holds every setting for the public group creation panel, each with a default so a caller names
 * only what differs. As a data class it gives equality, hashCode and copy over all fields, so copy
 * can change one setting and keep the rest.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2

/**
 * Text fields default to empty strings and the optional ones to null. businessType starts at
 * AccessCriteriaType.UNKNOWN's value, and fromList starts false, so the action sheet shows its
 * second item unless a caller sets it. The two colour fields hold theme attribute ids, not colour
 * values. Fields ending in Dp take density-independent pixels (defaults 24, 8 and 4), while
 * cornerRadiusPx takes raw pixels.
 */
data class PublicGroupCreationParam(
        val enterFrom: String = "", val enterMethod: String = "", val groupCategory: String = "", val groupType: String = "",
        val businessType: Int = AccessCriteriaType.UNKNOWN.value,
        val afterGroupCreationParams: AfterGroupCreationParams = AfterGroupCreationParams(),
        val fromList: Boolean = false, val useUnifiedGroupCreation: Boolean = true, val preCheckParam: PublicGroupCreationPreCheckParam = PublicGroupCreationPreCheckParam(),
        val panelCallback: PanelCallback? = null, val eventTracking: Map<String, String> = emptyMap(), val isFullScreen: Boolean = true,
        val panelHeightRatio: Float? = null, val disableMask: Boolean = false, val cornerRadiusPx: Float? = null,
        val headerViewProvider: Function2<ViewGroup, Int, View>? = null, val title: String? = null, val subTitle: String? = null,
        val backgroundColor: Int = R.attr.yw, val formEditBgColor: Int = R.attr.a0o, val topPaddingForFormInDp: Int = 24,
        val showSeparatorInConfirmWidget: Boolean = false, val confirmWidgetButtonMarginTopDp: Int = 8,
        val confirmWidgetButtonMarginBottomDp: Int = 4, val confirmWidgetManagedExternally: Boolean = false,
        val enableShowQuestion: Boolean = true, val enableShowOnProfile: Boolean = false, val defaultShowOnProfile: Boolean = false,
        val defaultGroupName: String = "", val enableRequiredTag: Boolean = true, val isInUnifiedGroupCreation: Boolean = false,
        val isGroupFull: Boolean = false, val defaultCategory: GroupCategory = GroupCategory.PUBLIC_GROUP
)
