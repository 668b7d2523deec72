/*
 * Inbox entrance for message requests. When shown, it offers a single action to pin or unpin the
 * entrance, as a popover if it has an anchor view and as an action sheet otherwise. When the view
 * stays or hides, it marks the request conversation read, may disable long press, and logs a click
 * event.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.chatlist.api.MessageRequestPageNavParams
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Message request inbox entrance.
 */
class MessageRequestEntrance : InboxEntranceBase() {
  companion object {
    @JvmField
    val factory: DeferredValue2<MessageRequestEntrance> = LazyFactory2.create { MessageRequestEntrance() }
  }

  override fun onViewShow(session: ChatSession?, activity: HostActivity, view: View?) {
    // This reads from the keva store and defaults to false, so an unset flag offers pinning.
    val stickToTop = MessageRequestPushStore.keva().getBoolean("inbox_entrance_stick_to_top", false)
    // If no popover helper is registered, nothing is shown in this branch.
    if (view != null) {
      // Show long-press popover
      LongPressHelperProvider.getLongPressHelper()?.showMenu(
        activity,
        listOf(
          listOf<MenuAction3>(
            MenuAction3(
              activity.getString(
                if (stickToTop) R.string.ky7
                else R.string.ky6
              ),
              {
                // Flips the stored state: a pinned entrance is turned off and an unpinned one is
                // turned on.
                MessageRequestPushUtils.toggleEntryIndex(turnOn = stickToTop.not())
              },
              if (stickToTop) R.raw.icon_pin_slash
              else R.raw.icon_pin,
              style = 0,
            ),
          ),
        ),
        view,
      )
    } else {
      // Show action sheet:
      val item = ActionSheetItem()
      item.setTitle(if (stickToTop) R.string.ky7 else R.string.ky6)
      item.setIcon(
        if (stickToTop) R.raw.icon_pin_fill
        else R.raw.icon_pin
      )
      item.style = 0
      // The click listener gets the pin state as it was read when the sheet was built.
      item.clickListener = StickToTopClickListener(stickToTop)
      val sheetBuilder = ActionSheetBuilder()
      sheetBuilder.setTitle(R.string.kxy)
      sheetBuilder.addSection(listOf(item))
      sheetBuilder.setCancelText(R.string.ek3)
      sheetBuilder.build().show(activity.supportFragmentManager, "IMSessionLongPressHelper")
    }
  }

  override fun onViewHide(
    session: ChatSession?,
    activity: HostActivity,
    view: View,
    logPb: Map<String, String?>?,
  ) {
    // Hiding does the same work as staying, so both mark the conversation read and log the click.
    onViewStay(session, activity, view, logPb)
  }

  override fun onViewStay(
    session: ChatSession?,
    activity: HostActivity,
    view: View,
    logPb: Map<String, String?>?,
  ) {
    MessageRequestApiHolder.api.value?.markReadConversation(
      activity,
      MessageRequestPageNavParams(
        SystemClock.uptimeMillis(),
        "",
      ),
    )
    // If the view's context is not a LifecycleOwner, long press stays disabled and no reset job is
    // launched.
    if (OverlayFlagGate.isEnabled()) {
      // Disable long press on the entrance and hand it to the reset job
      view.isLongClickable = false
      (view.context as? LifecycleOwner)?.lifecycleScope?.launch(
        Dispatchers.Main,
        block = MessageRequestClickResetJob(view),
      )
    }
    EventTracker43.onEventV3("im_click_stranger_message")
  }
}
