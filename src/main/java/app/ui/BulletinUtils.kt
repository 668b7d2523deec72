/*
 * Shared helpers for the bulletin board screens. They read ids from Bundles that may hold a long
 * or a string, find an item's position in a refreshed list, build plural count text, and open a
 * user's profile after sending its enter event. They also run suspend work only when the network
 * is up. Plain log helpers write at warn level and the Verbose ones at info level. No function
 * keeps state, so they can be called in any order.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

fun nextNegativeLong(): Long {
   return RandomSource.Default.nextLong(Long.MIN_VALUE, -1L)
}

fun openUserProfile(
   user: User,
   enterFrom: String = "bulletin_board_page",
   previousPage: String?,
   previousPosition: String? = "",
   fromPrePage: String? = "",
   position: String? = null,
   fromGroup: Boolean? = null,
   isFriend: Boolean? = null
) {
   // The event is sent before the route opens. A null fromGroup leaves both fromGroup and
   // notFriend unset. A false fromGroup sets notFriend to 1 unless isFriend is exactly true, so a
   // null isFriend counts as not a friend.
   val event = ProfileEnterEvent()
   event.toUserId = user.uid
   event.enterFrom = enterFrom
   event.previousPage = previousPage
   ProfileEventHelper.appendAuthorExtra(event, user)
   event.previousPosition = previousPosition
   event.recType = user.matchedFriendStruct?.recType ?: ""
   event.position = position
   if (fromGroup != null) {
      event.fromGroup = if (fromGroup) 1 else 0
   }

   if (fromGroup == false) {
      event.notFriend = if (isFriend != true) 1 else 0
   }

   event.send()
   // previousPosition goes only into the event and fromPrePage only into the route, whose
   // previous-page position is always card_head.
   val route = SmartRouter.buildRoute(AppContextHolder.getContext(), "aweme://user/profile/")
   route.withParam("uid", user.uid)
   route.withParam("enter_from", enterFrom)
   route.withParam("extra_previous_page_position", "card_head")
   route.withParam("sec_user_id", user.secUid)
   route.withParam("extra_from_pre_page", fromPrePage)
   route.open()
}

fun List<BulletinBaseItem>.withOldItemIndex(oldItem: BulletinBaseItem?, action: (Int) -> Unit) {
   if (oldItem != null) {
      // The match uses areItemTheSame but the index comes from indexOf, which compares by equals.
      // A null oldItem, no match or an index of -1 only logs, and action is not called.
      val found = this.firstOrNull { oldItem.areItemTheSame(it) }
      if (found == null) {
         logBoard("can not find oldItem: $oldItem")
         return
      }

      val index = this.indexOf(found)
      if (index != -1) {
         action(index)
         return
      }
   }

   logBoard("can not find oldItem: ${oldItem?.toString()}")
}

// Reads a long stored either as a long or as its string form; 0 if absent or unparsable.
fun Bundle?.getLongOrString(key: String): Long {
   var result = 0L
   if (this != null) {
      val value = this.getLong(key, 0L)
      if (value != 0L) {
         return value
      }

      // A long of 0 also reaches this parse. For example, a stored "42" gives 42, while "abc" or a
      // long 0 gives 0.
      val string = this.getString(key, 0L.toString())
      if (string != null) {
         val parsed = StringParsing.toLongOrNull(string)
         if (parsed != null) {
            result = parsed
         }
      }
   }

   return result
}

fun Bundle?.getBoardId(): String {
   if (this == null) {
      return ""
   }

   // The string form wins. Only an empty or missing string falls back to the long, and a long of 0
   // gives an empty id.
   val string = this.getString("bulletin_board_id", "")
   if (string == null || string == "") {
      val id = this.getLong("bulletin_board_id")
      return if (id != 0L) id.toString() else ""
   }

   return string
}

fun formatCount(pres: Int, count: Long): String {
   try {
      val locale = Locale.getDefault()
      val formatted = NumberFormatUtils.formatNumber(count, CountFormatOptions(null, CountFormatStyle.COMPACT, null, 13), null, 0, 28).toString()
      // plain must match how the plural string prints %d so that replace finds those digits and
      // puts the compact form in their place.
      val plain = TextFormatter.formatWithLocale(locale, "%d", *arrayOf<Any>(count))
      // The quantity is max(count.toInt(), 1), so a count of 0 or below picks the form for one but
      // still prints its own digits. Any exception returns an empty string.
      return QuantityStrings.getQuantityString(pres, Math.max(count.toInt(), 1), count).replace(plain, formatted, false)
   } catch (e: Exception) {
      return ""
   }
}

fun getNoticeText(context: Context, type: Int, text: String): String {
   // Any type above 2 passes type - 1 as a second argument (type 5 gives 4). Types 1, 0 and below
   // use the last string.
   if (type == 2) {
      return context.getString(R.string.cf6, text)
   }

   if (type > 2) {
      return context.getString(R.string.cf7, text, type - 1)
   }

   return context.getString(R.string.jmv, text)
}

fun logBoard(text: String) {
   val level = LogConfig.level
   AppLog.logWarn("bulletin_board", text)
}

fun logBoardVerbose(text: String) {
   val level = LogConfig.level
   AppLog.logInfo("bulletin_board", text)
}

fun logHybrid(text: String) {
   val level = LogConfig.level
   AppLog.logWarn("bulletin_hybrid", text)
}

fun logHybridVerbose(text: String) {
   val level = LogConfig.level
   AppLog.logInfo("bulletin_hybrid", text)
}

fun logPageLifecycle(pageName: String, info: String) {
   val level = LogConfig.level
   AppLog.logWarn("bulletin_board", "page lifecycle - pageName: [$pageName], lifecycle: [$info]")
}

fun logPublish(
   publishType: String,
   contentType: String,
   status: String,
   content: String
) {
   val level = LogConfig.level
   AppLog.logWarn(
      "bulletin_board",
      "publish - publishType: [$publishType], contentType: [$contentType] status: [$status], content: $content"
   )
}

fun logNetwork(api: String, respType: String, result: String) {
   val level = LogConfig.level
   AppLog.logWarn("bulletin_board", "network - api: $api, type: [$respType], content: $result")
}

fun logPageRouter(pageName: String, schema: String) {
   val level = LogConfig.level
   AppLog.logWarn("bulletin_board", "page router - pageName: [$pageName], routerInfo: $schema")
}

// Runs block when the network is available, otherwise deny; exceptions go to error.
suspend fun checkAndRun(
   block: suspend () -> Unit,
   deny: (suspend () -> Unit)?,
   error: ((Exception) -> Unit)?
) {
   try {
      AppContextHolder.getContext()
      // A failing availability check counts as no network and goes to deny, not to error.
      // Exceptions from block or deny reach error and are dropped when error is null.
      var available = false
      try {
         available = NetworkMonitor.INSTANCE.isNetworkAvailable()
      } catch (e: Exception) {
      }

      if (!available) {
         deny?.invoke()
      } else {
         block()
      }
   } catch (e: Exception) {
      error?.invoke(e)
   }
}

fun List<BulletinCardKV?>?.toKvMap(): Map<String, String> {
   val map = LinkedHashMap<String, String>()
   if (this != null) {
      for (kv in this) {
         // Null entries and blank keys or values are skipped. A repeated key keeps its last value,
         // so [(a,1),(a,2),(" ",x)] gives {a=2}.
         val key = kv?.key ?: ""
         val value = kv?.value ?: ""
         if (!key.isBlank() && !value.isBlank()) {
            map[key] = value
         }
      }
   }

   return map
}

fun Fragment?.showFragment(string: String?) {
   if (this == null) {
      return
   }

   val toast = ToastBuilder(this)
   toast.setText(string)
   toast.show()
}
