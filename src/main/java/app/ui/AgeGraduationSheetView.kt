/*
 * A vertical, horizontally centred sheet view that writes the choices in its state to the IM
 * services. updateSettings sends a read-receipt value and a chat privacy level, and the callbacks
 * of both calls open the IM home page. onDismiss only logs and passes the view to SheetHelper with
 * SuccessSheetState.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings

class AgeGraduationSheetView(
    context: Context,
) : LinearLayout(context, null, 0) {

    var state: AgeGraduationState? = null
    /**
     * The settings object comes from publicApi through the lazy holder.
     */
    private val privacySettingsLazy = LazyFactory2.create { publicApi().imPrivacySettings }

    private val privacySettings: IIMPrivacySettings
        get() = privacySettingsLazy.value

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun onDismiss() {
        AgeGraduationLog.d { "AgeGraduationSheet dismiss, state = $state" }
        SheetHelper.setViewDismissCallback(this, SuccessSheetState)
    }

    fun updateSettings() {
        AgeGraduationLog.d { "AgeGraduationSheet updateSettings, state = $state" }
        // Nothing is sent while state is null. readStatus true maps to value 1 and false to 2.
        state?.let {
            // 设置 IM 是否上报已读
            privacySettings.setPrivacyValue(
                "message_read_status",
                if (it.readStatus) 1 else 2,
                SubscribeSchedulers.get(),
                ObserveSchedulers.get(),
                { openIMHomePage() },
                { _ -> openIMHomePage() },
                false
            )

            // isFriends picks FRIENDS; otherwise chats are limited to NO_ONE.
            ShareManagerHolder.INSTANCE.getManager().getPrivacyManager().setPrivacyLevel(
                if (it.isFriends) ChatPrivacyLevel.FRIENDS else ChatPrivacyLevel.NO_ONE
            ) {
                openIMHomePage()
            }
        }
    }
}
