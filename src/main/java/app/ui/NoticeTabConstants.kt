/*
 * Holds InboxCollapseMetas(3, 24) and exposes it lazily through tabValue.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.InboxCollapseMetas

object NoticeTabConstants {
  val collapseMetas = InboxCollapseMetas(3, 24)

  val tabValue by LazyFactory2.create { collapseMetas }
}
