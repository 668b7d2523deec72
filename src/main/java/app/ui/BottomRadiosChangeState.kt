package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

/**
 * <p>
 * data param class BottomRadiosChangeState.
 * </p>
 */
data class BottomRadiosChangeState(
        val pushItem: PushItem,
        val fieldValue: Int,
        val selectFieldValue: Int?,
)
