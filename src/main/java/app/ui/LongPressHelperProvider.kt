package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.helper.IInboxLongPressMenuPopoverHelper

/**
 * Resolves the [IInboxLongPressMenuPopoverHelper] used by the
 * IM chat-list long-press. Returns null if not registered (the popover is then skipped).
 */
object LongPressHelperProvider {
  /**
   * Looked up on every call; callers must treat null as no popover.
   */
  @JvmStatic
  fun getLongPressHelper(): IInboxLongPressMenuPopoverHelper? =
    pluggableSpi(IInboxLongPressMenuPopoverHelper::class.java)
}
