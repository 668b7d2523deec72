package app.ui

import androidx.fragment.app.FragmentManager

/**
 * 绿幕推广-展示webSheet
 */
data class GreenScreenPromotionShowWebSheetData(
        val fragmentManager: FragmentManager,
        val sparkFragmentContainerId: Int,
        val enterFrom: String?,
        val ameEnterFrom: String?,
        val enterMethod: String?
)
