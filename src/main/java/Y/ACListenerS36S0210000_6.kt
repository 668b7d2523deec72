/*
 * Handles clicks for two live preview-setting controls, chosen by kind. Kind 0 dismisses the
 * preview setting dialog through the sheet's data channel, opens the settings panel or dialog
 * depending on withInteraction, resets the draw-guess flag, hides the view and logs the opening
 * when a live mode is known. Kind 1 throttles clicks, then shows a contact selector sheet seeded
 * with the selected user.
 */
package Y

import X.DrawGuessConfig
import X.ElapsedTime
import X.FragmentManagerState2
import X.FragmentNavigator3
import X.InteractionPanelLogger
import X.LiveTypeMapper
import X.LiveUtils
import X.ServiceLocator26
import X.SheetStyle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.DismissPreviewSettingDialogEvent
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveVisibleScopeContactSelectorSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveVisibleScopeSettingFragment
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.jvm.internal.AwS119S0110000_6

/**
 * For kind 0, settingSheet is a preview-setting sheet initializer and view a View; for kind 1,
 * settingSheet is a shared ElapsedTime holder and view the visible-scope setting fragment.
 */
open class ACListenerS36S0210000_6(
    @JvmField var settingSheet: Any?,
    @JvmField var view: Any?,
    @JvmField var withInteraction: Boolean,
    @JvmField val kind: Int
) : View.OnClickListener {

    final override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val sheet = settingSheet as BasePreviewSettingMainFragmentSheetInitializer
                sheet.dataChannel?.post(DismissPreviewSettingDialogEvent::class.java)

                val host = LiveUtils.unwrapContext(sheet.fragment.context)
                // If the fragment context cannot be unwrapped, no panel or dialog opens, but the
                // flag reset, hiding and logging below still happen.
                if (host != null) {
                    if (withInteraction) {
                        val roomService = ServiceLocator26.getService(IRoomFunctionService::class.java)
                        roomService?.openFunctionPanel(host, sheet.dataChannel, "setting")
                    } else {
                        ServiceLocator26.getService(IRoomFunctionService::class.java)
                            .openFunctionDialog("setting", host, sheet.dataChannel, false, "")
                    }
                }

                DrawGuessConfig.hasOpenedGeneralMode.set(false)
                LiveUtils.setGone(view as View)

                val mode = sheet.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?

                if (mode != null) {
                    val panelType = LiveTypeMapper.modeName(mode)
                    InteractionPanelLogger.logOpen(
                        sheet.dataChannel,
                        "setting",
                        false,
                        false,
                        false,
                        true,
                        panelType,
                        0
                    )
                }
            }
            1 -> {
                // Ignore clicks that come within two seconds of the last handled one
                val now = System.currentTimeMillis()
                val ref = settingSheet as ElapsedTime
                // The holder keeps the last handled time in milliseconds; for example, with a
                // stored 10000, a click at 11500 is dropped and one at 12000 goes through.
                if (now - ref.element < 2000) return
                ref.element = now

                val fragment = view as LiveVisibleScopeSettingFragment
                // The timestamp is already updated here, so a click that stops for lack of a data
                // channel or FragmentManager still blocks retries for two seconds.
                val dataChannel = fragment.dataChannel ?: return
                val manager = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager? ?: return

                val useScope = fragment.hasSelectedUser
                // The stored user id is passed on only when the fragment reports a selected user;
                // otherwise the sheet starts with null.
                val selectedId = if (useScope) fragment.selectedUserId else null
                val selectorSheet = LiveVisibleScopeContactSelectorSheet()
                selectorSheet.dataChannel = dataChannel
                selectorSheet.selectedUserId = selectedId
                selectorSheet.onSelected = AwS119S0110000_6(fragment, withInteraction, 6)
                FragmentNavigator3.show(
                    manager,
                    selectorSheet,
                    "live_visible_scope_contact_selector_sheet",
                    SheetStyle.DEFAULT,
                    0
                )
            }
        }
    }
}
