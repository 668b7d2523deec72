/*
 * Holds the settings of one interaction action, from type, text and icon to size, loading state
 * and click handler; data-class equality is what list items compare for content changes.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

/**
 * 交互动作配置
 */
data class ActionConfig(
    var type: ActionType? = null,
    var style: ActionStyle? = null,
    var textRes: Int? = null,
    var textColorRes: Int = if (InteractOptFlag.isModeThreeOrFour) {
        /**
         * Chosen when the default is evaluated, so an explicit textColorRes skips this flag check.
         */
        R.attr.a0s
    } else {
        R.attr.a0r
    },
    var icon: IconDrawableBuilder? = null,
    var width: Int? = null,
    var height: Int? = null,
    val iconHeightDp: Int = 24,
    val iconWidthDp: Int = 24,
    var isLoading: Boolean = false,
    var clickCallback: (View) -> Unit = {},
    var subscriberActionState: ((Boolean.() -> Unit) -> Unit)? = null,
)
