/*
 * Builds the quick live react menu entry. Every argument is captured by the click lambda and
 * handed, together with the clicked view, to QuickLiveReactHandler.onClick. The handler therefore
 * runs only when the item is tapped, not when the menu is built.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.tiktok.lite.R

object QuickLiveReactActionFactory {

    fun quickLiveReactAction(
        host: Activity,
        frag: Fragment,
        message: Message,
        chatInfo: SessionInfo,
        featureStatus: FeatureStatus,
        actions: MessageActionProvider,
        vm: PanelStateViewModel
    ): ButtonItem<MessageActionType> =
        MenuItemFactory.createItem(
            id = "QuickLiveReact",
            type = MessageActionType.QUICK_LIVE_REACT,
            iconRes = R.raw.icon_camera_smile,
            textRes = R.string.h67,
            showFreeTagOnLeft = false,
            onClick = { v ->
                QuickLiveReactHandler.onClick(host, frag, message, chatInfo, featureStatus, actions, vm, v)
            }
        )
}
