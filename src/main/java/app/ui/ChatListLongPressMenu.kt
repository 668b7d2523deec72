package app.ui

import android.view.View
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

/**
 * ## IM long press helper
 *
 * Shows the long press actions of a chat item: as a popover anchored to the given view,
 * otherwise as an action sheet.
 */
object ChatListLongPressMenu {

  /**
   * Shows the non-hidden [actions]. Returns the action sheet, or null when a popover was used.
   */
  @JvmStatic
  fun showLongPressMenu(
    host: HostActivity,
    wrapper: ChatListDataWrapper<*>,
    actions: List<ChatListItem2>,
    view: View?,
  ): TuxActionSheet? {
    // Report the long press once, on the first action.
    actions.firstOrNull()?.logEvent("", label = "long_press")

    // With an anchor view only the popover is tried; if no helper is registered, nothing is shown
    // and null is returned.
    if (view != null) {
      val helper = LongPressHelperProvider.getLongPressHelper() ?: return null
      // Hidden actions are left out; clicking an entry runs its refresh().
      val mapped = actions.filterNot { it.isHidden() }.map { item ->
        MenuAction3(
          item.activity.getString(item.getTitleRes()),
          { item.refresh() },
          item.getIconRes(),
          style = item.getStyle(),
        )
      }
      // All actions go into one group.
      helper.showMenu(host, listOf(mapped), view)
      return null
    }

    // Same user lookup as ChatListItem2.user.
    val chatUser = when (wrapper.type) {
      ChatListDataTypes.SINGLE -> wrapper.decorations[ChatListDataTypes.USER]?.value as? IMUser
      ChatListDataTypes.TEMP -> wrapper.decorations[ChatListDataTypes.CONTEXT]?.value as? IMUser
      else -> null
    }

    // Sheet title label varies by session type:
    // - single: display name
    // - group: value from the conversation service
    val title: String = when (wrapper.type) {
      ChatListDataTypes.SINGLE, ChatListDataTypes.TEMP -> {
        // With no user the title gets an empty name.
        chatUser?.displayName ?: ""
      }

      ChatListDataTypes.GROUP -> {
        val conversation = wrapper.payload as? Conversation3
        // A null short id becomes an empty string in the title.
        ServiceRegistry5.getService1().getShortId(conversation).orEmpty()
      }

      else -> ""
    }

    val sheetBuilder = ActionSheetBuilder()
    // set sheet title
    sheetBuilder.params.title = host.getString(R.string.gfk, title)
    // filter the actions and compose them to sheet actions
    val items = actions.filterNot { it.isHidden() }.map { action ->
      val item = ActionSheetItem()
      item.setIcon(action.getIconRes())
      item.setTitle(action.getTitleRes())
      item.style = action.getStyle()
      item.setClickAction { action.refresh() }
      item
    }
    sheetBuilder.addSection(items)
    val actionSheet = sheetBuilder.build()
    SheetTracker.track(actionSheet, "100014")

    // Returned after show so the caller can dismiss it.
    actionSheet.show(host.supportFragmentManager, "IMSessionLongPressHelper")
    return actionSheet
  }
}
