/*
 * Assembles the long-press action list for one chat message. Items from the provider come first,
 * then an optional "Create" video-sticker entry, then an optional live-reaction stickers item. The
 * last two depend on the message's local status, its scene, login state and a sticker policy
 * check. Whenever that policy check passes, the builder also calls sendCameraMediaWithText with
 * "quick_live_react", whether or not a stickers item was added.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS369S0200000_10

object ChatActionListBuilder {
    fun buildChatActions(
        activity: Activity?,
        fragment: Fragment?,
        message: ChatMessage4,
        sessionInfo: SessionInfo?,
        featureStatus: FeatureStatus?,
        provider: MessageActionProvider,
        panelStateViewModel: PanelStateViewModel?,
    ): List<Any> =
        ArrayList<Any>().apply {
            // Provider items are added first, so the sticker-related entries always sit at the end
            // of the list.
            addAll(provider.createMenuItems(message, true))

            // A missing key yields null, which hides the entry. A stored value that is present but
            // not a String makes this cast throw.
            val status = message.localExt["video_sticker_status"] as String?
            // The video sticker entry is only offered when the stored status is the number 0
            val showVideoSticker =
                status != null &&
                    NumberStrings.isNumeric(status) &&
                    CastIntegerProtector.parseInt(status) == 0

            // The entry is withheld in the "share_video_story" scene and when no user is logged
            // in. Its item carries the sticker store's current sticker count.
            if (message.scene != "share_video_story" && showVideoSticker && LoginUtils.isLoggedIn()) {
                add(
                    ActionItemFactory.createItem(
                        "Create",
                        ActionType10.VIDEO_STICKER,
                        IMStickerApi.instance.imStickerStoreService.getStickerCount(),
                        R.string.sxf,
                        false,
                        AwS369S0200000_10(message, provider, 130),
                        48,
                    ),
                )
            }

            // The live-reaction branch needs both sessionInfo and featureStatus to be non-null
            // before the policy is asked.
            if (sessionInfo != null &&
                featureStatus != null &&
                DMStickerPolicy.isLiveReactionEnabled(message, sessionInfo, featureStatus)
            ) {
                // The safe cast means that a missing bridge, or a built action that is not a
                // ButtonItem, adds nothing to the list.
                val stickersItem =
                    AwemeCardBridgeHolder.awemeCardBridge?.buildAction(
                        message,
                        provider,
                        sessionInfo,
                        featureStatus,
                        fragment,
                        activity,
                        panelStateViewModel,
                    ) as? ButtonItem
                stickersItem?.let { add(it) }

                // This runs whenever the policy passes, even if no stickers item was added. If
                // get() returns null, the call is skipped.
                IMMediaServiceInternalBridge.get()?.sendCameraMediaWithText(
                    sessionInfo,
                    featureStatus,
                    "quick_live_react",
                    null,
                    "message_long_press",
                    ServiceLocator15.instance.getCurrentUser(),
                )
            }
        }
}
