/*
 * Handles a click on a user row in one of two lists, chosen by the int given at construction: 0
 * for a read-receipt list row and 1 for a group-detail member row. The four untyped fields are
 * cast to different types in each branch, so what each field holds depends on that int, and a
 * mismatched pairing throws ClassCastException. Branch 0 opens an anonymous profile when one
 * applies; otherwise it preloads the profile, sends click analytics, may open the activity-status
 * route and sets a dismiss callback on the enclosing fragment. Any value other than 0 or 1 does
 * nothing.
 */
package Y

import android.view.View
import app.ui.ActivityStatusParams
import app.ui.ActivityStatusSource
import app.ui.ChatAnalyticsProvider
import app.ui.ContactEventReporter
import app.ui.EventTracker43
import app.ui.GroupDetailMemberItem
import app.ui.IMRecUserAnalyticsHolder
import app.ui.ImHelperHolder
import app.ui.ReadUserItem
import app.ui.ServiceLocator15
import app.ui.SheetHelper
import app.ui.ShareManagerHolder
import app.ui.SuccessSheetState
import app.ui.ViewFragmentUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui.ReadUserCell
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload

class ACListenerS45S0400000_14(@JvmField var `conversation`: Any?, @JvmField var `user`: Any?,
    @JvmField var `cell`: Any?, @JvmField var `profileUser`: Any?, @JvmField val `$disableClick`: Int) :
    View.OnClickListener {
  override fun onClick(
    p0: View,
  ) {
    // In branch 0, conversation is a ReadUserItem, user is an IMUser, cell is a ReadUserCell and
    // profileUser is a User.
    when(`$disableClick`) {
      0->{
        val service = pluggableSpi(IIMAnonymousService::class.java)
        // This stays false when the anonymous service is absent, so the normal profile path runs.
        // A null uid is sent as an empty string.
        var hasAnonymousName = false
        if(service != null){
          hasAnonymousName = service.isAnonymousChat((`conversation` as ReadUserItem).conversationId, (`user` as IMUser).uid ?: "", false)
        }
        if(hasAnonymousName){
          (`cell` as ReadUserCell).getCurrentActivity()?.let {
            val service = pluggableSpi(IIMAnonymousService::class.java)
            if(service != null){
              service.openAnonymousProfile(it, "read_list", (`conversation` as ReadUserItem).conversationId, (`user` as IMUser).uid ?: "")
            }
          }
        }else{
          var service = (pluggableSpiForReal(IUserProfilePreload::class.java))
          if(service != null){
            service.preload(`profileUser` as User)
          }
          var chatAnalyticsProvider = ChatAnalyticsProvider.get()
          if(chatAnalyticsProvider != null){
            chatAnalyticsProvider.reportEvent(ServiceLocator15.INSTANCE.getCurrentSession(),null, (`profileUser` as User).uid, "member_list", null, System.currentTimeMillis().toString())
          }
          val userAnalytics = IMRecUserAnalyticsHolder.getUserAnalytics()
          userAnalytics?.logUserClick(`profileUser` as User, null)
          val analytics = IMRecUserAnalyticsHolder.getUserAnalytics()
          val trackInfo = analytics?.getRecUserState(`profileUser` as User,null)
          val dmHelper = ImHelperHolder.getDmHelper()
          // The helper gets the uid of the ReadUserItem's member. trackInfo is null when no
          // analytics holder is registered.
          dmHelper?.onUserClick((`conversation` as ReadUserItem).member.uid,"read_user_list",trackInfo)
          val uid = (`conversation` as ReadUserItem).member.uid
          // The active state travels as "1" or "0" in the click_dm_seen_tab event.
          val anInt = if ((`cell` as ReadUserCell).isUserActive) 1 else 0
          ServiceLocator15.INSTANCE.getCurrentSession()
          EventTracker43.trackEventAll("click_dm_seen_tab", mapOf("click_user_id" to uid, "activeStatus" to anInt.toString(), ))
          // The activity-status route opens only when the cell's gate is enabled. Its params mark
          // the source as the seen tab and the previous page as the chat room.
          if((`cell` as ReadUserCell).activityStatusGate.value.enabled){
            val manager = ShareManagerHolder.getManager().getProfileRouter()
            val params = ActivityStatusParams((`cell` as ReadUserCell).getCurrentLifecycleOwner())
            params.activeStatus = true
            params.setEnterFrom(ActivityStatusSource.DM_SEEN_TAB)
            params.userId = (`conversation` as ReadUserItem).member.uid
            params.toPage = "profile"
            params.previousPage = ActivityStatusSource.CHAT_ROOM.value
            manager.open(params,false, ServiceLocator15.INSTANCE.getCurrentSession())
          }
          // When the cell's view has no enclosing fragment, no dismiss callback is set.
          var fragment = ViewFragmentUtils.findFragment((`cell` as ReadUserCell).itemView)
          fragment?.let {
            TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(it, SuccessSheetState.INSTANCE)
            return
          }
        }
      }
      // In branch 1, conversation is a User, user is an IMUser, cell is a GroupDetailMemberCell
      // and profileUser is a GroupDetailMemberItem. The cell's enterFrom is the source for all
      // three reports.
      1->{
        var service = (pluggableSpiForReal(IUserProfilePreload::class.java))
        if(service != null){
          service.preload(`conversation` as User)
        }
        var chatAnalyticsProvider = ChatAnalyticsProvider.get()
        if(chatAnalyticsProvider != null){
          chatAnalyticsProvider.reportEvent(ServiceLocator15.INSTANCE.getCurrentSession(),null, (`user` as IMUser).uid, (`cell` as GroupDetailMemberCell).enterFrom, null, System.currentTimeMillis().toString())
        }
        val userAnalytics = IMRecUserAnalyticsHolder.getUserAnalytics()
        userAnalytics?.logUserClick(`conversation` as User, (`cell` as GroupDetailMemberCell).enterFrom)
        val analytics = IMRecUserAnalyticsHolder.getUserAnalytics()
        val trackInfo = analytics?.getRecUserState(`conversation` as User, (`cell` as GroupDetailMemberCell).enterFrom)
        val dmHelper = ImHelperHolder.getDmHelper()
        dmHelper?.onUserClick((`user` as IMUser).uid,(`cell` as GroupDetailMemberCell).enterFrom,trackInfo)
        // Active status is reported only when the cell has a host. The cell's params object is
        // changed in place, so it keeps this item's activeStatus afterward.
        if((`cell` as GroupDetailMemberCell).activeStatusHost.value != null){
          var item = (`profileUser` as GroupDetailMemberItem)
          var params = (`cell` as GroupDetailMemberCell).activeStatusParams.value
          params.activeStatus = item.activeStatus
          ContactEventReporter.report(params)
        }
      }
    }
  }
}
