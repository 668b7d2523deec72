/*
 * Reacts to toolbar and camera LiveData emissions in ten modes selected by kind (0 to 9); any
 * other kind does nothing. Each mode reads the four Any? slots as different types. The modes
 * update the mic icon on front/rear changes, switch-item icons, flash and AI-enhance state, the
 * duet-layout entrance and the enabled and showing item lists. Several modes fire on
 * interaction-mode or boolean changes and post their work to a handler. That work is delayed 200
 * ms when the panel was entered by a single click, and runs with no delay for no click or a long
 * press.
 */
package Y

import X.CameraStateHolder
import X.CameraToolbarView
import X.ClickType9
import X.ComponentApiY
import X.ComponentHost9
import X.ConversationEventHandler2
import X.DiContainer
import X.DuetViewModel
import X.EntranceType5
import X.FlashState2
import X.FrontRearChangeEvent
import X.HandlerUtils
import X.IdProvider
import X.IntHolder
import X.LiveCameraApi
import X.PermissionResultUtils
import X.RecordToolbarView
import X.SceneHost6
import X.ShootContextHelper
import X.ShootTextCache
import X.ShortVideoSession
import X.StringBuilderUtils
import X.ToolbarDataManager
import X.ToolbarItemUtils
import X.ToolbarScene
import X.ToolbarView2
import X.ToolsLog
import X.ValueObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isDirectShootEligible
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS148S0400000_28
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS422S0200000_28
import p2l.InteractionMode
import p2l.ProtocolNode

class ToolbarObserver(
    var source: Any?,
    var host: Any?,
    var dispatcher: Any?,
    var lifecycle: Any?,
    val kind: Int,
) : ValueObserver {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as FrontRearChangeEvent
                val shortVideoContext = (source as ShortVideoSession).shortVideoContext
                // If the context is not eligible for direct shoot, the event is dropped entirely,
                // and the holder and the mic item stay unchanged.
                if (!isDirectShootEligible(shortVideoContext)) return

                (host as IntHolder).element = event.type
                val container = dispatcher as DiContainer
                container.getComponent(ToolbarView2::class.java, null)
                val item = (lifecycle as ComponentHost9).getMicItemState()

                val state = host as IntHolder
                // Only types 1, 2 and 4 change the mic item. Any other type leaves its fields as
                // they were, but the item is still refreshed below.
                when (state.element) {
                    1 -> {
                        item.showCornerIcon = false
                        item.iconTintAttr = 0
                        item.iconRes = IdProvider.iconFor(state.element)
                    }

                    2 -> {
                        item.cornerIconRes =
                            if (PermissionResultUtils.isGranted("android.permission.RECORD_AUDIO")) {
                                R.raw.icon_color_right_bottom_checkbox
                            } else {
                                R.raw.icon_color_right_bottom_none
                            }
                        item.showCornerIcon = true
                        item.iconTintAttr = 0
                        item.iconRes = IdProvider.iconFor(state.element)
                    }

                    4 -> {
                        item.iconRes = IdProvider.iconFor(state.element)
                        item.iconTintAttr = R.attr.z2
                        item.showCornerIcon = false
                    }
                }

                val targetContainer = dispatcher as DiContainer
                ShortVideoSession.refreshItem(targetContainer, item, true)
            }

            1 -> {
                val status = value as Int?
                val item = (source as ComponentHost9).getSwitchItemState()

                // Status 1 or 2 sets the icon now and posts the rest of the update to the
                // SafeHandler, so it runs later on that handler's thread. The two posts differ
                // only in the last argument (10 or 11). A null status or any other value applies
                // the item straight away through the toolbar panel state.
                if (status != null && status == 1) {
                    item.iconRes = IdProvider.defaultIcon()
                    val task = ARunnableS68S0300000_28(item, lifecycle as ShortVideoSession, dispatcher as DiContainer, 10)
                    (host as SafeHandler).post(task)
                } else if (status != null && status == 2) {
                    item.iconRes = R.raw.icon_arrow_up_arrow_down_fill
                    item.iconTintAttr = R.attr.e5
                    val task = ARunnableS68S0300000_28(item, lifecycle as ShortVideoSession, dispatcher as DiContainer, 11)
                    (host as SafeHandler).post(task)
                } else {
                    (dispatcher as DiContainer)
                        .getComponent(ToolbarView2::class.java, null)
                        .panelState
                        .applyItem(item, true)
                }
            }

            2 -> {
                val mode = value as InteractionMode
                val clickType = (source as RecordToolbarView).getEnterFrom()
                // This when is used as an expression with no else branch, so it must cover every
                // ClickType9 value. Adding a new click type means adding it here and in the
                // matching blocks below.
                val delayMs = when (clickType) {
                    ClickType9.NONE_TYPE,
                    ClickType9.ENTER_FROM_LONG_PRESS,
                    -> 0L
                    ClickType9.ENTER_FROM_SINGLE_CLICK -> 200L
                }
                val task = AwS422S0200000_28(host as ComponentHost9, mode, 44)
                val session = dispatcher as ShortVideoSession
                val container = lifecycle as DiContainer
                val current = host as ComponentHost9
                val handler = session.handler
                // The session's handler must be non-null when this mode fires, because !! throws
                // otherwise. The task itself is built before posting and only runs after the
                // delay.
                handler!!.postDelayed(
                    ARunnableS32S0400000_28(task, container, session, current, 0),
                    delayMs,
                )
            }

            3 -> {
                val enabled = value as Boolean
                val clickType = (source as RecordToolbarView).getEnterFrom()
                val delayMs = when (clickType) {
                    ClickType9.NONE_TYPE,
                    ClickType9.ENTER_FROM_LONG_PRESS,
                    -> 0L
                    ClickType9.ENTER_FROM_SINGLE_CLICK -> 200L
                }
                val task = AwS148S0400000_28(
                    host as ComponentHost9,
                    source as RecordToolbarView,
                    dispatcher as ShortVideoSession,
                    enabled,
                    6,
                )
                val session = dispatcher as ShortVideoSession
                val container = lifecycle as DiContainer
                val current = host as ComponentHost9
                val handler = session.handler
                handler!!.postDelayed(
                    ARunnableS32S0400000_28(task, container, session, current, 0),
                    delayMs,
                )
            }

            4 -> {
                val inDuetLayout = value as Boolean
                (source as ShootTextCache).flashEnabled = !inDuetLayout
                if (inDuetLayout) {
                    ToolbarItemUtils.updateItemState(host as ToolbarDataManager, EntranceType5.DUET_LAYOUT, false)
                } else {
                    (dispatcher as DuetViewModel)
                        .getLayoutState()
                        .observe(
                            lifecycle as LifecycleOwner,
                            AObjectS282S0200000_28(dispatcher as DuetViewModel, host as ToolbarDataManager, 6),
                        )
                }
            }

            5 -> {
                val change = value as ProtocolNode
                // When ShootContextHelper.isShootModeSixteen reports true, the facing change
                // leaves AI enhance, flash info and the toolbar untouched.
                if (ShootContextHelper.isShootModeSixteen(source as ShortVideoContext)) return

                // Switching to the front camera turns AI enhance off in both the camera API and
                // the context. Switching to the rear camera leaves it as it was.
                if (change.isFrontCamera) {
                    (host as LiveCameraApi).setAIEnhanceOn(false)
                    (source as ShortVideoContext).isAIEnhanceOn = false
                }
                (dispatcher as ShootTextCache).flashInfo.isFrontCamera = change.isFrontCamera
                // forceFlashOff is applied before the toolbar update below, so the update reads
                // flashOn as false.
                if ((dispatcher as ShootTextCache).forceFlashOff) {
                    (dispatcher as ShootTextCache).flashInfo.flashOn = false
                }
                (lifecycle as ToolbarDataManager).update(
                    AwS387S0200000_28(dispatcher as ShootTextCache, host as LiveCameraApi, 65),
                )
                // The log line records the front-camera flag and torch support after they are
                // updated, not before.
                ToolsLog.action(
                    ToolbarScene.tag,
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.newBuilder()
                            .append("ToolbarCreatorV2, updateFlash onFrontRearChange.isFrontCamera:")
                            .append((dispatcher as ShootTextCache).flashInfo.isFrontCamera)
                            .append(",torchSupport:")
                            .append((dispatcher as ShootTextCache).flashInfo.torchSupport),
                    ),
                )
            }

            6 -> {
                val mode = value as InteractionMode
                val clickType = (source as RecordToolbarView).getEnterFrom()
                val delayMs = when (clickType) {
                    ClickType9.NONE_TYPE,
                    ClickType9.ENTER_FROM_LONG_PRESS,
                    -> 0L
                    ClickType9.ENTER_FROM_SINGLE_CLICK -> 200L
                }
                val handler = host as SafeHandler
                val manager = dispatcher as ToolbarDataManager
                val listener = lifecycle as ShootTextCache
                handler.postDelayed(
                    ARunnableS68S0300000_28(listener, manager, mode, 17),
                    delayMs,
                )
            }

            7 -> {
                val enabled = value as Boolean
                val clickType = (source as RecordToolbarView).getEnterFrom()
                val delayMs = when (clickType) {
                    ClickType9.NONE_TYPE,
                    ClickType9.ENTER_FROM_LONG_PRESS,
                    -> 0L
                    ClickType9.ENTER_FROM_SINGLE_CLICK -> 200L
                }
                (host as SafeHandler).postDelayed(
                    ARunnableS32S0400000_28(
                        dispatcher as ToolbarDataManager,
                        source as RecordToolbarView,
                        lifecycle as LiveCameraApi,
                        enabled,
                        1,
                    ),
                    delayMs,
                )
            }

            8 -> {
                val mode = value as InteractionMode
                // Unlike the other delayed modes, this one reads the click origin from a
                // CameraToolbarView. It posts to the handler of the CameraStateHolder, which must
                // be non-null.
                val clickType = (source as CameraToolbarView).getClickEnterFrom()
                val delayMs = when (clickType) {
                    ClickType9.NONE_TYPE,
                    ClickType9.ENTER_FROM_LONG_PRESS,
                    -> 0L
                    ClickType9.ENTER_FROM_SINGLE_CLICK -> 200L
                }
                val eventHandler = dispatcher as ConversationEventHandler2
                val listener = AwS422S0200000_28(eventHandler, mode, 64)
                val handler = (host as CameraStateHolder).handler
                val container = lifecycle as DiContainer
                handler!!.postDelayed(
                    ARunnableS68S0300000_28(eventHandler, listener, container, 21),
                    delayMs,
                )
            }

            9 -> {
                val flashChange = value as ProtocolNode
                val cameraHolder = source as CameraStateHolder
                cameraHolder.cameraInfo.isFront = flashChange.isFrontCamera
                // cameraListener must be set by now, because !! throws otherwise. The listener is
                // told the new facing with false as the second argument.
                cameraHolder.cameraListener!!.onCameraFacingChanged(cameraHolder.cameraInfo.isFront, false)

                val flashState = (host as ConversationEventHandler2).flashItem.value as FlashState2
                // On every facing change the flash item gets the slashed-flash icon, and it is
                // pushed to ComponentApiY at once.
                flashState.iconRes = R.raw.icon_camera_flash_slash_fill
                (dispatcher as DiContainer)
                    .getComponent(ComponentApiY::class.java, null)
                    .updateItem(flashState)

                val autoFlashState = (host as ConversationEventHandler2).switchItem.value as FlashState2
                // The switch item takes its enabled flag from the change. It is then posted to the
                // scene host rather than applied synchronously.
                autoFlashState.enabled = flashChange.switchEnabled
                val task = ARunnableS94S0200000_28(
                    autoFlashState,
                    dispatcher as DiContainer,
                    32,
                )
                HandlerUtils.postTo(lifecycle as SceneHost6, task)

                val enabled = ArrayList<Any?>()
                val showing = ArrayList<Any?>()
                val otherSource = source as CameraStateHolder
                val container = host as ConversationEventHandler2
                (AwS367S0200000_8(enabled, showing, 217)
                    .invoke(!otherSource.cameraInfo.isFront) as MutableList<Any?>)
                    .add(container.flashItem.value)
                (dispatcher as DiContainer)
                    .getComponent(ComponentApiY::class.java, null)
                    .setEnabledItems(enabled)
                (dispatcher as DiContainer)
                    .getComponent(ComponentApiY::class.java, null)
                    .setShowingItems(showing)
                (dispatcher as DiContainer)
                    .getComponent(ComponentApiY::class.java, null)
                    .setExtraItems(CameraStateHolder.createExtraItems())
            }
        }
    }
}
